/*
 * Checks that AdConfigManager hands out a config class chosen by the app it is set to, by setting
 * AdConfigManager.app and reading the class of getInstance. The manager is global, so each test
 * switches it in turn, and restore puts it back to MiniPrawn after each test.
 */
package com.lanrotro.advertisement

import com.lanrotro.advertisement.config.APP
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.advertisement.config.channel.CatAdConfig
import com.lanrotro.advertisement.config.channel.FreeCollarSkinHuaWeiAdConfig
import com.lanrotro.advertisement.config.channel.MiniPrawnAdConfig
import com.lanrotro.advertisement.config.channel.SmallCattleAdConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class AdConfigManagerTest {

    @After
    fun restore() {
        AdConfigManager.app = APP.MiniPrawn
    }

    private fun configOf(app: APP): Class<*> {
        AdConfigManager.app = app
        // Read right after the switch, so the test expects getInstance to follow the app just set
        // rather than keep an earlier config.
        return AdConfigManager.getInstance().javaClass
    }

    @Test
    fun eachAppGetsItsOwnIds() {
        assertEquals(CatAdConfig::class.java, configOf(APP.Cat))
        assertEquals("887603698", AdConfigManager.getInstance().groMoreSplash)
        assertEquals(FreeCollarSkinHuaWeiAdConfig::class.java, configOf(APP.SkinFreeCollarHuaWei))
        assertEquals(SmallCattleAdConfig::class.java, configOf(APP.SmallCattle))
        assertEquals("", AdConfigManager.getInstance().groMoreRewardVideo)
    }

    @Test
    fun theDefaultAndAnUnmatchedAppGetMiniPrawnsIds() {
        assertEquals(MiniPrawnAdConfig::class.java, configOf(APP.MiniPrawn))
        // V10God is expected to get no config of its own and to fall to the MiniPrawn default.
        assertEquals(MiniPrawnAdConfig::class.java, configOf(APP.V10God))
    }
}
