package com.sw.basiclib.analysis.tt_event

import android.content.Context
import android.util.Log
import kotlin.jvm.JvmStatic

/**
 * Stand-in for Toutiao's event attribution API, which can't be had here: keeps and logs the app id
 * and each event it is given; reports nothing.
 */
object TtEventReportHelper {

    var adId = ""
        private set

    @JvmField
    val reported = mutableListOf<TtEventEnum>()

    @JvmStatic
    fun initParams(adId: String) {
        this.adId = adId
    }

    @JvmStatic
    fun apiReport(context: Context, event: TtEventEnum) {
        reported.add(event)
        Log.i("TtEvent", "$adId $event")
    }
}
