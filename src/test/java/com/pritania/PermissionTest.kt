/*
 * Checks when the splash screen asks for runtime permissions. promptOfALaunch runs one launch,
 * agreeing to the disclaimer if it is shown, and returns the permissions the splash requested, or
 * null if it asked for none. Launches within a test share stored state, so a later launch sees the
 * time the earlier one prompted.
 */
package com.pritania

import com.pritania.cache.first.SpFirst
import com.pritania.cache.permission.SpPermission
import com.pritania.core.main.MainActivity
import com.sw.basiclib.utils.ChannelHelper
import com.sw.basiclib.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionTest {

    private val flow = AppFlow()

    @After
    fun stop() = flow.stop()

    private fun promptOfALaunch(): List<String>? {
        val splash = flow.launch()
        flow.disclaimer(splash)?.let { flow.click(it, R.id.btnAgree) }
        flow.settle()
        assertEquals(MainActivity::class.java.name, flow.passSplash(splash)!!.component!!.className)
        // Each launch builds a new splash, so a null here means this launch asked for nothing.
        return shadowOf(splash).lastRequestedPermission?.requestedPermissions?.toList()
    }

    @Test
    fun theFirstLaunchPromptsAndTheNextOnlyAfter48Hours() {
        assertEquals(3, promptOfALaunch()!!.size)
        assertFalse(SpPermission.isShowPermission())
        assertNull(promptOfALaunch())

        // Moving the stored prompt time 49 hours back puts it past the 48 hour wait, so the third
        // launch prompts again.
        SPUtils.getInstance().setLong("SHOW_PERMISSION_TIME", System.currentTimeMillis() - 49 * 3600 * 1000L)
        assertEquals(3, promptOfALaunch()!!.size)
    }

    @Test
    fun bytedanceAndAppStoreBuildsAreNotPrompted() {
        SpFirst.saveKnow()
        for (channel in listOf("bytedance", "huawei")) {
            // The CHANNEL meta-data is rewritten in place, and ChannelHelper.init runs again so
            // the launch sees the new channel.
            shadowOf(flow.app.packageManager).getInternalMutablePackageInfo(flow.app.packageName)
                .applicationInfo!!.metaData.putString("CHANNEL", channel)
            ChannelHelper.init(flow.app)
            assertNull(promptOfALaunch())
        }
    }
}
