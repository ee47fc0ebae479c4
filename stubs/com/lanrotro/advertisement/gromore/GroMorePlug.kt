/*
 * Unlike an ad SDK, nothing is requested or loaded. Each show records its kind and slot, adds a
 * grey view where a view is used and calls back at once; only the splash waits, for
 * SPLASH_SHOW_MS. preloadAds only records ids, release only clears them, and the other release
 * methods do nothing.
 */
package com.lanrotro.advertisement.gromore

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.lanrotro.advertisement.base.IAdPlug
import com.lanrotro.advertisement.callback.BaseAdCallBack
import com.lanrotro.advertisement.callback.InfoFlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.config.AdConfigManager

/**
 * Stand-in for the GroMore ad SDK, which can't be had here. Each ad is a plain grey view or none, and
 * drives its callbacks as a real ad would: shown, then rewarded, closed or dismissed; an empty slot
 * id gets onError instead. It keeps what it showed and preloaded, as "kind:slot id".
 */
class GroMorePlug private constructor() : IAdPlug {

    companion object {
        @JvmStatic
        val instance = GroMorePlug()

        /** How long a splash ad stays before it dismisses itself, like a skip countdown. */
        const val SPLASH_SHOW_MS = 3000L
    }

    val shown = mutableListOf<String>()

    val preloaded = mutableListOf<String>()

    var appId = ""
        private set

    override fun init(context: Context) {
        appId = AdConfigManager.getInstance().groMoreAppId
    }

    private fun show(kind: String, adPosId: String, callBack: BaseAdCallBack?): Boolean {
        if (adPosId.isEmpty()) {
            callBack?.onError("$kind: no ad slot id")
            return false
        }
        shown.add("$kind:$adPosId")
        callBack?.onAdShow()
        return true
    }

    private fun adView(context: Context) = View(context).apply { setBackgroundColor(Color.DKGRAY) }

    override fun showSplashAd(context: Activity, adContainer: ViewGroup, callBack: SplashAdCallBack) {
        if (show("splash", AdConfigManager.getInstance().groMoreSplash, callBack)) {
            val view = adView(context)
            adContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            Handler(Looper.getMainLooper()).postDelayed({
                adContainer.removeView(view)
                callBack.onAdDismissed()
            }, SPLASH_SHOW_MS)
        }
    }

    override fun showBannerAd(context: Activity, adPosId: String, container: ViewGroup, height: Int, callBack: BaseAdCallBack?) {
        if (show("banner", adPosId, callBack)) {
            container.addView(adView(context), ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
    }

    override fun showRewardVideoAd(context: Activity, adPosId: String, callBack: RewardVideoAdCallBack, showLoading: Boolean) {
        if (show("reward", adPosId, callBack)) {
            callBack.onReward()
            callBack.onAdClose()
        }
    }

    override fun showInsertAd(context: Activity, adPosId: String, callBack: RewardVideoAdCallBack?) {
        if (show("insert", adPosId, callBack)) {
            callBack?.onAdClose()
        }
    }

    override fun showInsertFullAd(context: Activity, adPosId: String, callBack: RewardVideoAdCallBack?, fromRewardVideo: Boolean, showLoading: Boolean) {
        if (show("insertFull", adPosId, callBack)) {
            callBack?.onAdClose()
        }
    }

    override fun loadInfoFlowAd(context: Context, adPosId: String, callBack: InfoFlowAdCallBack?, width: Int, height: Int) {
        if (show("infoFlow", adPosId, callBack)) {
            callBack?.onAdLoad(adView(context))
        }
    }

    fun preloadAds(activity: Activity, rewardPosList: MutableList<String>, infoFlowPosList: MutableList<String>, parallelNum: Int, requestIntervalS: Int) {
        rewardPosList.forEach { preloaded.add("reward:$it") }
        infoFlowPosList.forEach { preloaded.add("infoFlow:$it") }
    }

    override fun releaseInfoFlowAd() {}

    override fun release() {
        preloaded.clear()
    }

    override fun releaseRewardVideoAd() {}

    override fun releaseInsertAd() {}

    override fun releaseBannerAd() {}
}
