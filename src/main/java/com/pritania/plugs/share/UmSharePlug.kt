/*
 * Eager singleton for Umeng setup, with the two steps split into separate calls.
 */
package com.pritania.plugs.share

import android.content.Context
import com.pritania.util.AppUtils
import com.sw.basiclib.utils.ChannelHelper
import com.umeng.commonsdk.UMConfigure
import kotlin.jvm.JvmStatic

/**
 * Umeng, with the app key of the manifest's UMENG_APPKEY and the build's channel: preInit on every
 * start, init once the user has accepted the disclaimer.
 */
class UmSharePlug private constructor() {

    companion object {
        private val instance = UmSharePlug()

        @JvmStatic
        fun getInstance() = instance
    }

    fun preInit(context: Context) {
        // The key and the channel are read again on each call; the channel is "" unless
        // ChannelHelper.init ran first.
        UMConfigure.preInit(context, AppUtils.getMetaData(context, "UMENG_APPKEY"), ChannelHelper.getChannel(context))
    }

    fun init(context: Context) {
        // Full initialization as a phone device, with an empty push secret as the last argument.
        UMConfigure.init(context, AppUtils.getMetaData(context, "UMENG_APPKEY"), ChannelHelper.getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
