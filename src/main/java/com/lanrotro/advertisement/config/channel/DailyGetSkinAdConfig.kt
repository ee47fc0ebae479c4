/*
 * Config for `APP.DailyGetSkin`: `splash` and `groMoreAppId` are "1" and every other override is
 * empty. `groMoreInsert` is the only field left to `AdConfig`'s inherited value.
 */
package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class DailyGetSkinAdConfig : AdConfig() {

    override val splash = "1"

    override val groMoreAppId = "1"
    override val groMoreSplash = ""
    override val groMoreRewardVideo = ""
    override val groMoreInfoFlow = ""
    override val groMoreNewInsert = ""
    override val groMoreSmallBanner = ""
    override val groMoreKeepAliveNewInsert = ""
    override val groMoreKeepAliveRewardVideo = ""

    override val applogAppID = ""

}
