package com.pritania.plugs.login

import com.sw.basiclib.enums.LoginPlatform

/**
 * Who logs in: the platform's id for the user (the device id for a tourist), a uid, and an icon.
 */
class ThreePlatformUserInfoEntity(val openId: String, val uid: String, val iconUrl: String, val loginPlatform: LoginPlatform)
