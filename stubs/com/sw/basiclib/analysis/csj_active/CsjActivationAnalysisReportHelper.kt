package com.sw.basiclib.analysis.csj_active

import android.util.Log
import kotlin.jvm.JvmStatic

/**
 * Stand-in for the CSJ activation attribution service, which can't be had here: keeps and logs what
 * it is given; reports nothing.
 */
object CsjActivationAnalysisReportHelper {

    var channel = ""
        private set

    var adId = ""
        private set

    @JvmStatic
    fun init(channel: String, adId: String) {
        this.channel = channel
        this.adId = adId
        Log.i("CsjActivation", "init $channel $adId")
    }
}
