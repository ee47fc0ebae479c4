/*
 * Config for `APP.SkinTycoon`, overriding splash, GroMore app, reward video, info flow, insert and
 * small banner ids. `applogAppID` is empty, and `groMoreNewInsert` and the keep-alive ids come
 * from `AdConfig`.
 */
package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class SkinTycoonAdConfig : AdConfig() {

    override val splash = "887689012"
    override val groMoreAppId = "YOUR_GROMORE_APP_ID"
    override val groMoreSplash = "887687489"
    override val groMoreRewardVideo = "947807645"
    override val groMoreInfoFlow = "947807646"
    override val groMoreInsert = "947807648"
    override val groMoreSmallBanner = "947807647"
    override val applogAppID = ""

}
