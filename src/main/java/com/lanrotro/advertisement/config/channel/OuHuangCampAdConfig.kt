/*
 * Config for `APP.OuHuangCamp`, supplying splash, GroMore app, reward video, info flow, insert and
 * small banner ids. `groMoreNewInsert` and both keep-alive ids are inherited from `AdConfig`.
 */
package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class OuHuangCampAdConfig : AdConfig() {

    override val splash = "887741506"
    override val groMoreAppId = "YOUR_GROMORE_APP_ID"
    override val groMoreSplash = "887741334"
    override val groMoreRewardVideo = "948338185"
    override val groMoreInfoFlow = "948338186"
    override val groMoreInsert = "948338187"
    override val groMoreSmallBanner = "948338188"
    override val applogAppID = ""

}
