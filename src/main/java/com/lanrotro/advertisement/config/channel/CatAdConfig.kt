/*
 * Config returned for `APP.Cat`. It overrides all eleven id fields of `AdConfig`, including both
 * insert slots, both keep-alive slots and the applog id, so no value comes from the base class.
 */
package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class CatAdConfig : AdConfig() {

    override val splash = "887603768"
    override val groMoreAppId = "YOUR_GROMORE_APP_ID"
    override val groMoreSplash = "887603698"
    override val groMoreRewardVideo = "946958379"
    override val groMoreInfoFlow = "946958377"
    override val groMoreInsert = "946958378"
    override val groMoreNewInsert = "947117505"
    override val groMoreSmallBanner = "946958380"
    override val groMoreKeepAliveNewInsert = "100309365"
    override val groMoreKeepAliveRewardVideo = "100280726"

    override val applogAppID = "YOUR_APPLOG_APP_ID"

}
