/*
 * Drives full launches with the disclaimer already known and checks where the splash leads and
 * what it stores: the ad config from the server, the login, retention reports, and which ads the
 * plug showed. knowTheDisclaimer also fixes ANDROID_ID, which the app sends as the openId the
 * local backend keys users by, and clears the shared ad plug. nextScreen launches, passes the
 * splash and returns the class name it started.
 */
package com.pritania

import android.os.Looper
import android.provider.Settings
import com.lanrotro.advertisement.config.APP
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.advertisement.config.AdConfig
import com.lanrotro.advertisement.gromore.GroMorePlug
import com.pritania.activity.EmulatorActivity
import com.pritania.cache.first.SpFirst
import com.pritania.cache.permission.SpPermission
import com.pritania.cache.token.SpToken
import com.pritania.config.Config
import com.pritania.core.main.MainActivity
import com.pritania.http.BackendStandIn
import com.pritania.http.HttpConfig
import com.pritania.http.MyHttpUtil
import com.sw.basiclib.analysis.ks_event.KsEventEnum
import com.sw.basiclib.analysis.ks_event.KsEventReportHelper
import com.sw.basiclib.analysis.tt_event.TtEventEnum
import com.sw.basiclib.analysis.tt_event.TtEventReportHelper
import com.sw.basiclib.cache.score.SpScore
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.entity.OpenAdBean
import com.sw.basiclib.utils.ChannelHelper
import com.lanrotro.advertisement.cache.SpRetained
import com.lanrotro.advertisement.utils.SharedPreferencesUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.time.Duration
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {

    private val flow = AppFlow()

    @Before
    fun knowTheDisclaimer() {
        SpFirst.saveKnow()
        Settings.Secure.putString(flow.app.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        GroMorePlug.instance.shown.clear()
        GroMorePlug.instance.release()
    }

    @After
    fun stop() = flow.stop()

    private fun nextScreen() = flow.passSplash(flow.launch())!!.component!!.className

    @Test
    fun aLaunchStoresTheAdConfigAndTheLoginAndReachesTheMainScreen() {
        // The app is expected to ask for the ad config under the ks channel here. Its answer
        // carries 45 into Config.INSERT_TIME, replacing the server's default of 30 for that
        // channel.
        flow.backend.adConfigs["ks"] = OpenAdBean(true, 45)

        assertEquals(MainActivity::class.java.name, nextScreen())

        assertEquals(45, Config.INSERT_TIME)
        val user = flow.backend.users["device-7"]!!
        assertEquals(user.uid, SpUser.getUserInfo()!!.uid)
        // The server's token is a random UUID, 36 characters with hyphens, so only the length is
        // checked.
        assertEquals(36, SpToken.getToken().length)
        assertTrue(SpRetained.isSaveRegisterTime(flow.app))
        assertEquals(listOf("splash:887603698"), GroMorePlug.instance.shown)
        // The preloads follow the server's preload config for com.sw.app2.
        assertEquals(listOf("reward:946958379", "infoFlow:946958377"), GroMorePlug.instance.preloaded)
    }

    @Test
    fun anEmulatorGoesToTheEmulatorScreen() {
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:15/AE3A/12345:userdebug/dev-keys")
        assertEquals(EmulatorActivity::class.java.name, nextScreen())
    }

    @Test
    fun aFailingBackendIsRetriedAtTheFallbackHostAndTheFlowGoesOnWithAds() {
        // With the server stopped, requests to it fail, and the retry at the other host fails too
        // because AppFlow's client resolves only 127.0.0.1. OPEN_AD is turned off first so the
        // test can see the flow turn it back on.
        flow.backend.stop()
        AdConfig.OPEN_AD = false

        assertEquals(MainActivity::class.java.name, nextScreen())

        assertTrue(HttpConfig.BASE_URL.startsWith("https://miniapp.fallback-host.example/"))
        assertTrue(AdConfig.OPEN_AD)
        // No login answered, so no user is stored.
        assertFalse(SpUser.checkLogin())
    }

    @Test
    fun aSplashAdThatFailsLeavesForTheMainScreenOnceAndTheTimerStartsNoSecond() {
        AdConfigManager.app = APP.BuKeStar // no splash slot id: the ad fails, and fails again
        // A prompt time of now keeps the 48 hour wait from prompting, so the splash goes on
        // without a permission request.
        SpPermission.saveShowPermissionTime()

        val splash = flow.launch()

        assertEquals(MainActivity::class.java.name, flow.passSplash(splash)!!.component!!.className)
        // The only intent was already taken, so an empty queue shows that the failed ad and the
        // splash timer together started MainActivity once.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aConfigThatComesAfterTheTimerShowsNoAdOnTheFinishedSplash() {
        SpPermission.saveShowPermissionTime()
        val config = CountDownLatch(1)
        // The interceptor holds the ad config request on its OkHttp thread until the latch opens,
        // so the timer fires first. Other requests pass straight through.
        MyHttpUtil.init(flow.http.newBuilder().addInterceptor { chain ->
            if (chain.request().url.encodedPath.endsWith("showNewAd3")) config.await()
            chain.proceed(chain.request())
        }.build())
        val splash = flow.launch()
        // Five seconds pass with no settle, so the config answer is still held when the timer
        // leaves for MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        config.countDown()

        // Once the config answers, the finished splash is expected to start nothing more and show
        // no splash ad.
        assertNull(flow.passSplash(splash))
        assertEquals(emptyList<String>(), GroMorePlug.instance.shown)
    }

    @Test
    fun anAppStoreBuildWhoseConfigTurnsAdsOffGoesStraightToTheMainScreen() {
        shadowOf(flow.app.packageManager).getInternalMutablePackageInfo(flow.app.packageName)
            .applicationInfo!!.metaData.putString("CHANNEL", "huawei")
        ChannelHelper.init(flow.app)
        flow.backend.adConfigs["huawei"] = OpenAdBean(false, 60)

        val splash = flow.launch()
        // Only settle runs, with no clock advance: with ads turned off by the server's answer, the
        // splash is expected to start MainActivity as soon as the config arrives.
        flow.settle()

        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertFalse(AdConfig.OPEN_AD)
        assertEquals(emptyList<String>(), GroMorePlug.instance.shown)
    }

    @Test
    fun aSecondDayLaunchReportsRetention() {
        KsEventReportHelper.reported.clear()
        TtEventReportHelper.reported.clear()
        // A register date of yesterday, in the yyyyMMdd form under REGISTER_TIME, makes this a
        // second-day launch.
        val yesterday = java.text.SimpleDateFormat("yyyyMMdd").format(java.util.Date(System.currentTimeMillis() - 86_400_000L))
        SharedPreferencesUtil.getInstance(flow.app).setString("REGISTER_TIME", yesterday)

        nextScreen()

        // Both next-day and 24 hour retention are expected on one reporter and only next-day on
        // the other. Both lists are cleared first because they are shared.
        assertEquals(listOf(KsEventEnum.RetainedNextDay, KsEventEnum.Retained24H), KsEventReportHelper.reported)
        assertEquals(listOf(TtEventEnum.RetainedNextDay), TtEventReportHelper.reported)
    }

    @Test
    fun theMainScreenShowsTheUsersScoreWithoutTrailingZerosAndTheActive() {
        // An integral of 12.50 is expected to show as 12.5, and an activity of 3 as 3.
        flow.backend.users["device-7"] = BackendStandIn.User(7, "u7", "2026-12-01 08:00:00", "猫", 12.50, 3)
        val intent = flow.passSplash(flow.launch())!!
        val main = flow.open(intent, MainActivity::class.java)

        assertEquals("12.5", flow.text(main, R.id.tvScore))
        assertEquals("3", flow.text(main, R.id.tvActive))

        SpScore.saveScore(100.0)
        // updateScore is expected to redraw the open screen from the stored score, with 100.0
        // showing as 100.
        MyApplication.updateScore()
        assertEquals("100", flow.text(main, R.id.tvScore))
    }
}
