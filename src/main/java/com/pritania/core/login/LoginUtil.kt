/*
 * Builds the login form for a user by combining the user's data with the app id, the channel and
 * the version code.
 */
package com.pritania.core.login

import android.content.Context
import com.pritania.config.ConfigManager
import com.pritania.plugs.login.ThreePlatformUserInfoEntity
import com.pritania.util.AppUtils
import com.sw.basiclib.utils.ChannelHelper

object LoginUtil {

    /**
     * The form of app/appLogin: who logs in, on which platform, from which app and channel.
     */
    fun getLoginParameter(userInfo: ThreePlatformUserInfoEntity, context: Context): HashMap<String, Any> {
        // The values have mixed types, and MyHttpUtil.post sends each one through String.valueOf:
        // loginType goes as "Tourist" and versionCode as its digits. channel is "" if
        // ChannelHelper.init has not run.
        return hashMapOf(
            "openId" to userInfo.openId,
            "uid" to userInfo.uid,
            "iconUrl" to userInfo.iconUrl,
            "loginType" to userInfo.loginPlatform.name,
            "appId" to ConfigManager.getInstance().AD_ID,
            "channel" to ChannelHelper.getChannel(context),
            "versionCode" to AppUtils.getVersionCode(context)
        )
    }
}
