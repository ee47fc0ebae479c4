/*
 * Config for `APP.SkinChangeKingXiaoMi`, with its own splash, GroMore app, reward video, info
 * flow, insert and banner ids. `groMoreNewInsert` and both keep-alive ids stay at `AdConfig`'s
 * values.
 */
package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class SkinChangeKingXiaoMiAdConfig : AdConfig() {

    override val splash = "887688944"
    override val groMoreAppId = "YOUR_GROMORE_APP_ID"
    override val groMoreSplash = "887687494"
    override val groMoreRewardVideo = "947807707"
    override val groMoreInfoFlow = "947807706"
    override val groMoreInsert = "947807709"
    override val groMoreSmallBanner = "947807705"
    override val applogAppID = ""

}
