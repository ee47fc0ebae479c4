/*
 * Config for `APP.SkinFreeCollarHuaWei`: `groMoreAppId` is "1" and the remaining overrides are
 * empty. `groMoreNewInsert` and both keep-alive ids fall back to `AdConfig`.
 */
package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class FreeCollarSkinHuaWeiAdConfig : AdConfig() {

    override val splash = ""
    override val groMoreAppId = "1"
    override val groMoreSplash = ""
    override val groMoreRewardVideo = ""
    override val groMoreInfoFlow = ""
    override val groMoreInsert = ""
    override val groMoreSmallBanner = ""

    override val applogAppID = ""

}
