/*
 * Declares the contract an ad plug fulfils: initialization, showing each ad format, and releasing
 * resources per format or in full. Callers pass an Activity for full-screen formats and a plain
 * Context for init and info-flow loading. Default values declared here apply to every
 * implementation, because Kotlin overrides inherit defaults and cannot redeclare them.
 */
package com.lanrotro.advertisement.base

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.lanrotro.advertisement.callback.BaseAdCallBack
import com.lanrotro.advertisement.callback.InfoFlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack

interface IAdPlug {

    fun init(context: Context)

    fun showSplashAd(context: Activity,
                     adContainer: ViewGroup,
                     callBack: SplashAdCallBack)

    fun showBannerAd(context: Activity,
                     adPosId: String,
                     container: ViewGroup,
                     height: Int,
                     callBack: BaseAdCallBack?)

    /**
     * showLoading is true unless the caller passes false.
     */
    fun showRewardVideoAd(context: Activity,
                          adPosId: String,
                          callBack: RewardVideoAdCallBack,
                          showLoading: Boolean = true)

    fun showInsertAd(context: Activity,
                     adPosId: String,
                     callBack: RewardVideoAdCallBack?)

    /**
     * fromRewardVideo defaults to false and showLoading to true.
     */
    fun showInsertFullAd(context: Activity,
                         adPosId: String,
                         callBack: RewardVideoAdCallBack?,
                         fromRewardVideo: Boolean = false,
                         showLoading: Boolean = true)


    /**
     * When a Kotlin caller omits the size, 300 by 180 is used.
     */
    fun loadInfoFlowAd(context: Context,
                       adPosId: String,
                       callBack: InfoFlowAdCallBack?,
                       width: Int = 300,
                       height: Int = 180)

    fun releaseInfoFlowAd()

    //应用不再需要时，调用release()释放资源
    fun release()

    /**
     * Each release method frees one ad format, while release frees everything.
     */
    fun releaseRewardVideoAd()
    fun releaseInsertAd()
    fun releaseBannerAd()
}
