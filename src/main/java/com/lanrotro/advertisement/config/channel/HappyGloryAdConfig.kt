/*
 * Config for `APP.HappyGlory`, supplying splash, GroMore app, splash, reward video, info flow,
 * insert and small banner ids. `groMoreNewInsert` and both keep-alive ids come from `AdConfig`.
 */
package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class HappyGloryAdConfig : AdConfig() {

    override val splash = "947807457"
    override val groMoreAppId = "YOUR_GROMORE_APP_ID"
    override val groMoreSplash = "887687330"
    override val groMoreRewardVideo = "947805541"
    override val groMoreInfoFlow = "947805542"
    override val groMoreInsert = "947805539"
    override val groMoreSmallBanner = "947805540"
    override val applogAppID = ""

}
