/*
 * Config for `APP.BuKeStar`: only `groMoreAppId` is set to "1" and the other overrides are empty.
 * `groMoreInsert` and both keep-alive ids inherit `AdConfig`'s values.
 */
package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class BuKeStarAdConfig : AdConfig() {

    override val splash = ""
    override val groMoreAppId = "1"
    override val groMoreSplash = ""
    override val groMoreRewardVideo = ""
    override val groMoreInfoFlow = ""
    override val groMoreNewInsert = ""
    override val groMoreSmallBanner = ""

    override val applogAppID = ""

}
