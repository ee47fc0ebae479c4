/*
 * Routes every ad request in the app through one gate. Each public method first checks
 * AdConfig.OPEN_AD, and when it is off it returns without touching the ad plug. The splash method
 * is the exception: it still reports dismissal. When ads are on, the call is forwarded to
 * GroMorePlug.instance, and the ad position id comes from AdConfigManager unless the caller passes
 * one. If the plug instance is null, the safe-call skips the request silently, and no callback
 * fires.
 */
package com.lanrotro.advertisement

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import com.lanrotro.advertisement.callback.BaseAdCallBack
import com.lanrotro.advertisement.callback.InfoFlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.config.AdConfig
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.advertisement.gromore.GroMorePlug
import kotlin.jvm.JvmStatic

class AdManage {

    companion object {
        /**
         * Both heights are mutable and exposed to Java as plain static fields. Nothing in this
         * class reads them; showBannerAd uses whatever height the caller passes.
         */
        @JvmField
        var BANNER_SMALL_HEIGHT = 80
        @JvmField
        var BANNER_BIG_HEIGHT = 200
        private var instance: AdManage? = null
        /**
         * Creates the instance lazily with double-checked locking. The second null check inside
         * the lock stops two threads that both saw null from each creating an instance.
         */
        @JvmStatic
        fun getInstance(): AdManage? {
            if (instance == null) {
                synchronized(AdManage::class.java) {
                    if (instance == null) {
                        instance = AdManage()
                    }
                }
            }
            return instance
        }
    }

    fun init(context: Context) {
        if (!AdConfig.OPEN_AD) {
            return
        }
        GroMorePlug.instance?.init(context)
    }

    /**
     * 展示开屏广告
     *
     * @param context       页面
     * @param container     容器
     * @param callBack      回调
     */
    fun showSplashAd(context: Activity, container: ViewGroup, callBack: SplashAdCallBack) {
        // Reports dismissal at once, so a caller waiting for the splash to end still moves on when
        // ads are switched off.
        if (!AdConfig.OPEN_AD) {
            callBack.onAdDismissed()
            return
        }
        GroMorePlug.instance?.showSplashAd(context, container, callBack)
    }

    /**
     * 展示底部轮播图
     *
     * @param context       页面
     * @param adPosId       广告位id
     * @param container     容器
     * @param height        bannerHeight
     */
    fun showBannerAd(context: Activity, adPosId: String, container: ViewGroup, height: Int, callBack: BaseAdCallBack? = null) {
        if (!AdConfig.OPEN_AD) {
            return
        }
        // The callback is optional and defaults to null.
        GroMorePlug.instance?.showBannerAd(context, adPosId, container, height, callBack)
    }

    /**
     * 展示激励广告
     */
    fun showRewardVideoAd(context: Activity, callBack: RewardVideoAdCallBack) {
        if (!AdConfig.OPEN_AD) {
            return
        }
        // A destroyed or finishing Activity is skipped. In that case, as when ads are off, the
        // callback is never invoked.
        if (context.isDestroyed || context.isFinishing) {
            return
        }
        // showLoading is omitted here, so it takes the interface default of true.
        GroMorePlug.instance?.showRewardVideoAd(context, AdConfigManager.getInstance().groMoreRewardVideo, callBack)
    }

    /**
     * 展示保活激励广告
     */
    fun showKeepAliveRewardVideoAd(context: Activity, callBack: RewardVideoAdCallBack) {
        if (!AdConfig.OPEN_AD) {
            return
        }
        if (context.isDestroyed || context.isFinishing) {
            return
        }
        //保活激励，未配置时使用普通激励广告位
        var keepAlive = AdConfigManager.getInstance().groMoreKeepAliveRewardVideo
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the normal
        // reward position.
        if (TextUtils.isEmpty(keepAlive)) {
            keepAlive = AdConfigManager.getInstance().groMoreRewardVideo
        }

        // If both configured ids are empty, the empty id is still forwarded.
        GroMorePlug.instance?.showRewardVideoAd(context, keepAlive, callBack)
    }


    /**
     * 展示信息流广告
     */
    fun showInfoFlowAd(context: Context, callBack: InfoFlowAdCallBack?, width: Int, height: Int) {
        if (!AdConfig.OPEN_AD) {
            return
        }
        // The caller's width and height replace the interface defaults of 300 and 180.
        GroMorePlug.instance?.loadInfoFlowAd(context, AdConfigManager.getInstance().groMoreInfoFlow, callBack, width, height)
    }

    /**
     * 展示插屏广告
     */
    fun showInsertAd(context: Activity, callBack: RewardVideoAdCallBack?) {
        if (!AdConfig.OPEN_AD) {
            return
        }

        // A non-empty new insert id selects the full-screen ad. Otherwise the older insert
        // position is used.
        if (!TextUtils.isEmpty(AdConfigManager.getInstance().groMoreNewInsert)) {//全屏广告
            GroMorePlug.instance?.showInsertFullAd(context, AdConfigManager.getInstance().groMoreNewInsert, callBack)
        } else {//插屏广告
            GroMorePlug.instance?.showInsertAd(context, AdConfigManager.getInstance().groMoreInsert, callBack)
        }

    }

    /**
     * 展示保活插屏广告
     */
    fun showKeepAliveInsertAd(context: Activity, callBack: RewardVideoAdCallBack?) {
        if (!AdConfig.OPEN_AD) {
            return
        }
        // Unlike showInsertAd, there is no fallback to groMoreInsert and no Activity state check.
        // The request always goes to the full-screen path, even if both ids are empty.
        var keepAlive = AdConfigManager.getInstance().groMoreKeepAliveNewInsert
        if (TextUtils.isEmpty(keepAlive)) {
            keepAlive = AdConfigManager.getInstance().groMoreNewInsert
        }

        //全屏广告
        GroMorePlug.instance?.showInsertFullAd(context, keepAlive, callBack)
    }

    /**
     * 预加载激励广告和信息流广告
     */
    fun preloadAds(activity: Activity, rewardPosList: MutableList<String>, infoFlowPosList: MutableList<String>, parallelNum: Int, requestIntervalS: Int) {
        if (!AdConfig.OPEN_AD) {
            return
        }
        // The lists and the counts are passed through unchanged.
        GroMorePlug.instance?.preloadAds(activity, rewardPosList, infoFlowPosList, parallelNum, requestIntervalS)
    }

    fun releaseInfoFlowAd() {
        if (!AdConfig.OPEN_AD) {
            return
        }
        GroMorePlug.instance?.releaseInfoFlowAd()
    }

    /**
     * When OPEN_AD is off, nothing is released.
     */
    fun release() {
        if (!AdConfig.OPEN_AD) {
            return
        }
        GroMorePlug.instance?.release()
    }
}
