package com.sw.basiclib.analysis.ks_event

import android.content.Context
import android.util.Log
import kotlin.jvm.JvmStatic

/**
 * Stand-in for Kuaishou's event attribution API, which can't be had here: keeps and logs the app id
 * and each event it is given; reports nothing.
 */
object KsEventReportHelper {

    var adId = ""
        private set

    @JvmField
    val reported = mutableListOf<KsEventEnum>()

    @JvmStatic
    fun initParams(adId: String) {
        this.adId = adId
    }

    @JvmStatic
    fun apiReport(context: Context, event: KsEventEnum) {
        reported.add(event)
        Log.i("KsEvent", "$adId $event")
    }
}
