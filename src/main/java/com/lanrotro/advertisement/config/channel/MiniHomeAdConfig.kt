/*
 * Config for `APP.MiniHome`, overriding splash, GroMore app, reward video, info flow, insert and
 * small banner ids. `applogAppID` is empty, and `groMoreNewInsert` and the keep-alive ids come
 * from `AdConfig`.
 */
package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class MiniHomeAdConfig :AdConfig() {

    override val splash = "887698540"
    override val groMoreAppId = "YOUR_GROMORE_APP_ID"
    override val groMoreSplash = "887697769"
    override val groMoreRewardVideo = "947907599"
    override val groMoreInfoFlow = "947907596"
    override val groMoreInsert = "947907598"
    override val groMoreSmallBanner = "947907597"
    override val applogAppID = ""

}
