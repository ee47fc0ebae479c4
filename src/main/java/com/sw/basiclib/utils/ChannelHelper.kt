package com.sw.basiclib.utils

import android.content.Context
import android.content.pm.PackageManager
import kotlin.jvm.JvmStatic

/**
 * The build's channel and sub-channel, from the manifest's meta-data CHANNEL and SUB_CHANNEL; "" where
 * one is not set. init reads them, and is read again by a later call.
 */
object ChannelHelper {

    private var channel: String? = null

    private var subChannel = ""

    @JvmStatic
    fun init(context: Context) {
        val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        channel = metaData?.getString("CHANNEL") ?: ""
        subChannel = metaData?.getString("SUB_CHANNEL") ?: ""
    }

    @JvmStatic
    fun getChannel(context: Context): String {
        if (channel == null) {
            init(context)
        }
        return channel!!
    }

    @JvmStatic
    fun getSubChannel(context: Context): String {
        getChannel(context)
        return subChannel
    }
}
