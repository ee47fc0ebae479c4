/*
 * Config for `APP.HappyGloryXiaoMi`, with its own splash, GroMore app, reward video, info flow,
 * insert and banner ids. `groMoreNewInsert` and the keep-alive ids stay inherited from `AdConfig`.
 */
package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class HappyGloryXiaoMiAdConfig : AdConfig() {

    override val splash = "887688906"
    override val groMoreAppId = "YOUR_GROMORE_APP_ID"
    override val groMoreSplash = "887687491"
    override val groMoreRewardVideo = "947807681"
    override val groMoreInfoFlow = "947807678"
    override val groMoreInsert = "947807680"
    override val groMoreSmallBanner = "947807679"
    override val applogAppID = ""

}
