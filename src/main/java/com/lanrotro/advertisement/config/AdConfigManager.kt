/*
 * Selects the ad-id configuration for the app named in the mutable `app` field. `getInstance`
 * reads `app` on every call and maps each listed `APP` value to its matching `AdConfig` subclass
 * through a `when` expression. So `app` must be set before the first lookup. A later change
 * affects only later calls, not objects already handed out.
 */
package com.lanrotro.advertisement.config

import com.lanrotro.advertisement.config.channel.BuKeStarAdConfig
import com.lanrotro.advertisement.config.channel.CatAdConfig
import com.lanrotro.advertisement.config.channel.DailyGetSkinAdConfig
import com.lanrotro.advertisement.config.channel.FreeCollarSkinHuaWeiAdConfig
import com.lanrotro.advertisement.config.channel.HappyGloryAdConfig
import com.lanrotro.advertisement.config.channel.HappyGloryXiaoMiAdConfig
import com.lanrotro.advertisement.config.channel.MiniHomeAdConfig
import com.lanrotro.advertisement.config.channel.MiniPrawnAdConfig
import com.lanrotro.advertisement.config.channel.OuHuangCampAdConfig
import com.lanrotro.advertisement.config.channel.SkinChangeKingAdConfig
import com.lanrotro.advertisement.config.channel.SkinChangeKingXiaoMiAdConfig
import com.lanrotro.advertisement.config.channel.SkinTycoonAdConfig
import com.lanrotro.advertisement.config.channel.SmallCattleAdConfig
import com.lanrotro.advertisement.config.channel.WelfareCatAdConfig

/**
 * des：APP 广告配置项，统一管理
 */
object AdConfigManager {
    @JvmField
    var app = APP.MiniPrawn

    @JvmStatic
    fun getInstance(): AdConfig {
        return when (app) {
            APP.Cat -> CatAdConfig()
            APP.MiniPrawn -> MiniPrawnAdConfig()
            APP.HappyGlory -> HappyGloryAdConfig()
            APP.HappyGloryXiaoMi -> HappyGloryXiaoMiAdConfig()
            APP.SkinChangeKing -> SkinChangeKingAdConfig()
            APP.SkinChangeKingXiaoMi -> SkinChangeKingXiaoMiAdConfig()
            APP.SkinTycoon -> SkinTycoonAdConfig()
            APP.BuKeStar -> BuKeStarAdConfig()
            APP.SkinFreeCollarHuaWei -> FreeCollarSkinHuaWeiAdConfig()
            APP.MiniHome -> MiniHomeAdConfig()
            APP.OuHuangCamp -> OuHuangCampAdConfig()
            APP.WelfareCat -> WelfareCatAdConfig()
            APP.DailyGetSkin -> DailyGetSkinAdConfig()
            APP.SmallCattle -> SmallCattleAdConfig()
            else -> {
                // Any `app` value without its own branch falls back to the MiniPrawn ids, the same
                // as the default app.
                MiniPrawnAdConfig()
            }
        }
    }
}
