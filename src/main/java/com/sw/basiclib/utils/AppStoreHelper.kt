/*
 * Checks the build's channel against five lower-case store names. The match is exact, so a channel
 * spelled in another case does not count, and neither does the "" of a channel that was never
 * read.
 */
package com.sw.basiclib.utils

import android.content.Context
import kotlin.jvm.JvmStatic

/**
 * An app-store build is one whose channel is an app store's.
 */
object AppStoreHelper {

    private val APP_STORES = setOf("huawei", "honor", "xiaomi", "oppo", "vivo")

    @JvmStatic
    fun isAppStore(context: Context): Boolean {
        return ChannelHelper.getChannel(context) in APP_STORES
    }
}
