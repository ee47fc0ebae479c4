/*
 * Signs the given device id into Umeng analytics as the profile, so statistics are counted per
 * device.
 */
package com.lanrotro.umeng.statistics

import com.umeng.analytics.MobclickAgent
import kotlin.jvm.JvmStatic

/**
 * Umeng statistics: counts the device as the signed-in user.
 */
object StatisticsHelper {

    @JvmStatic
    fun init(deviceId: String) {
        MobclickAgent.onProfileSignIn(deviceId)
    }
}
