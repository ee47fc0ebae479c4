/*
 * Maps the current APP to its backend id, which LoginUtil and MainViewModel send as appId.
 */
package com.pritania.config

import com.lanrotro.advertisement.config.APP

/**
 * des：APP 后台配置项，统一管理
 */
object ConfigManager {

    /**
     * Set by MyApplication with AdConfigManager.app; defaults to MiniPrawn, as that one does.
     */
    @JvmField
    var app = APP.MiniPrawn

    /**
     * AD_ID is the app's id at the backend: the number of its package, com.sw.app2 giving "2".
     * An app with no package of its own gets MiniPrawn's, as AdConfigManager gives it its ids.
     */
    @JvmStatic
    fun getInstance(): AppConfig {
        // Builds a new AppConfig on every call, so a change to app takes effect at once. For
        // example, BuKeStar has no branch and gets "70", and so would any APP entry added without
        // a branch.
        return AppConfig(when (app) {
            APP.Cat -> "2"
            APP.HappyGloryXiaoMi -> "39"
            APP.SkinChangeKingXiaoMi -> "49"
            APP.MiniHome -> "52"
            APP.SkinChangeKing -> "82"
            APP.HappyGlory -> "88"
            APP.SkinTycoon -> "92"
            APP.SkinFreeCollarHuaWei -> "102"
            APP.OuHuangCamp -> "109"
            APP.WelfareCat -> "123"
            APP.DailyGetSkin -> "132"
            APP.EntityTest -> "137"
            APP.V10God -> "140"
            else -> "70"
        })
    }

    class AppConfig(val AD_ID: String)
}
