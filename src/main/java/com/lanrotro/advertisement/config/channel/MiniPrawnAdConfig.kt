/*
 * Config for `APP.MiniPrawn`, which `AdConfigManager` also uses as its default app and its
 * fallback. It sets `groMoreNewInsert` rather than `groMoreInsert`, leaving `groMoreInsert` and
 * both keep-alive ids to `AdConfig`.
 */
package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class MiniPrawnAdConfig : AdConfig() {

    override val splash = "887570721"
    override val groMoreAppId = "YOUR_GROMORE_APP_ID"
    override val groMoreSplash = "887570723"
    override val groMoreRewardVideo = "946737195"
    override val groMoreInfoFlow = "946737192"
    override val groMoreNewInsert = "947117448"
    override val groMoreSmallBanner = "946737193"

    override val applogAppID = "YOUR_APPLOG_APP_ID"

}
