/*
 * Checks, from the application Robolectric builds from the manifest, that the package com.sw.app2
 * selects the Cat app in both config managers, with AD_ID 2. It also checks that while the
 * disclaimer is not yet known, no mmkv folder exists under the files directory.
 */
package com.pritania

import com.lanrotro.advertisement.config.APP
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.advertisement.config.channel.CatAdConfig
import com.pritania.cache.first.SpFirst
import com.pritania.config.ConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startPicksTheAppByPackageAndStartsNoSdkBeforeTheDisclaimer() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        assertEquals("com.sw.app2", app.packageName)
        assertEquals(APP.Cat, ConfigManager.app)
        assertEquals(APP.Cat, AdConfigManager.app)
        assertTrue(AdConfigManager.getInstance() is CatAdConfig)
        assertEquals("2", ConfigManager.getInstance().AD_ID)
        assertFalse(SpFirst.isKnow())
        // MMKV creates this folder when it is initialized, so its absence shows that storage was
        // not set up.
        assertFalse(File(app.filesDir, "mmkv").exists())
    }
}
