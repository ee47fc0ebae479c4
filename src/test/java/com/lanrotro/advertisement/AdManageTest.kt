/*
 * Runs AdManage against the GroMorePlug singleton under Robolectric and checks which slot ids each
 * show call passes to the plug and which callbacks come back. The plug's lists are cleared when
 * each test object is built. events and dismissed record what the callbacks received. restore puts
 * the global ad switch and the app back after each test, with Cat, the app picked at start, as the
 * app the tests begin from.
 */
package com.lanrotro.advertisement

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.impl.SplashAdCallBackImpls
import com.lanrotro.advertisement.config.APP
import com.lanrotro.advertisement.config.AdConfig
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.advertisement.gromore.GroMorePlug
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdManageTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val ads = AdManage.getInstance()!!
    /**
     * The plug is one instance shared by every test, and JUnit builds a new test object per
     * method, so clearing shown and calling release here (which empties preloaded) gives each test
     * empty lists.
     */
    private val plug = GroMorePlug.instance.apply {
        shown.clear()
        release()
    }
    private val container = FrameLayout(activity)
    private val events = mutableListOf<String>()
    private var dismissed = false

    private val splashCallBack = object : SplashAdCallBackImpls() {
        override fun onAdDismissed() {
            dismissed = true
        }
    }

    private val callBack = object : RewardVideoAdCallBack {
        override fun onAdShow() { events += "show" }
        override fun onError(error: String) { events += "error" }
        override fun onReward() { events += "reward" }
        override fun onAdClose() { events += "close" }
    }

    @After
    fun restore() {
        AdConfig.OPEN_AD = true
        AdConfigManager.app = APP.Cat
    }

    @Test
    fun eachAdShowsFromTheAppsSlotAndReportsBack() {
        ads.showSplashAd(activity, container, splashCallBack)
        assertEquals(1, container.childCount)
        // The splash view is removed and dismissed is set only when the looper's clock passes
        // SPLASH_SHOW_MS, so running due tasks alone would not reach it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GroMorePlug.SPLASH_SHOW_MS))
        assertTrue(dismissed)
        assertEquals(0, container.childCount)

        ads.showBannerAd(activity, AdConfigManager.getInstance().groMoreSmallBanner, container, AdManage.BANNER_SMALL_HEIGHT)
        ads.showRewardVideoAd(activity, callBack)
        ads.showInfoFlowAd(activity, null, 300, 180)
        ads.showInsertAd(activity, callBack)
        // Preload ids are expected to be recorded only in preloaded, never in shown.
        ads.preloadAds(activity, mutableListOf("946958379"), mutableListOf("946958377"), 2, 5)
        // Every ad reaching the plug is recorded in call order as kind and slot, and for Cat
        // showInsertAd is expected to arrive as insertFull.
        assertEquals(listOf("splash:887603698", "banner:946958380", "reward:946958379", "infoFlow:946958377", "insertFull:947117505"), plug.shown)
        // events only holds callBack's calls: the reward video's show, reward and close, then the
        // insert ad's show and close. The splash has its own callback, and the banner and info
        // flow pass none here.
        assertEquals(listOf("show", "reward", "close", "show", "close"), events)
        assertEquals(listOf("reward:946958379", "infoFlow:946958377"), plug.preloaded)
        // release is expected to reach the plug's release, which empties preloaded.
        ads.release()
        assertEquals(emptyList<String>(), plug.preloaded)
    }

    @Test
    fun withAdsOffOnlyTheSplashReportsBackAsDismissed() {
        // With OPEN_AD off, every show call is expected to return before reaching the plug, and
        // only the splash still calls back, as dismissed.
        AdConfig.OPEN_AD = false
        ads.showSplashAd(activity, container, splashCallBack)
        ads.showBannerAd(activity, "946958380", container, AdManage.BANNER_BIG_HEIGHT)
        ads.showRewardVideoAd(activity, callBack)
        ads.showKeepAliveRewardVideoAd(activity, callBack)
        ads.showInsertAd(activity, callBack)
        ads.showKeepAliveInsertAd(activity, callBack)
        assertTrue(dismissed)
        // Joining both lists lets one assertion cover both cases: no callback ran and no ad was
        // recorded.
        assertEquals(emptyList<String>(), events + plug.shown)
        assertEquals(0, container.childCount)
    }

    @Test
    fun keepAliveAndInsertSlotsFallBackWhereAnAppSetsNone() {
        ads.showKeepAliveRewardVideoAd(activity, callBack)
        ads.showKeepAliveInsertAd(activity, callBack)
        AdConfigManager.app = APP.MiniPrawn
        ads.showKeepAliveRewardVideoAd(activity, callBack)
        ads.showKeepAliveInsertAd(activity, callBack)
        AdConfigManager.app = APP.HappyGlory
        ads.showInsertAd(activity, callBack)
        // For Cat and then MiniPrawn, keep-alive reward and insert ads are expected at the plug as
        // reward and insertFull with each app's own ids, while HappyGlory's plain insert arrives
        // as insert.
        assertEquals(listOf("reward:100280726", "insertFull:100309365", "reward:946737195", "insertFull:947117448", "insert:947805539"), plug.shown)
    }

    @Test
    fun aFinishingActivityGetsNoRewardVideo() {
        // finish marks the activity as finishing, and both reward video calls are then expected to
        // stop before the plug, with no callback.
        activity.finish()
        ads.showRewardVideoAd(activity, callBack)
        ads.showKeepAliveRewardVideoAd(activity, callBack)
        assertEquals(emptyList<String>(), events + plug.shown)
    }
}
