package com.lanrotro.advertisement.config

/**
 * Base for the per-app configs. Every id defaults to "", and a subclass overrides only the ids it
 * sets, so any id it leaves out reads as "".
 */
open class AdConfig {

    open val splash: String = ""                         //穿山甲开屏广告位id

    open val groMoreAppId: String = ""                   //gromore appId
    open val groMoreSplash: String = ""                  //gromore 开屏广告位id
    open val groMoreRewardVideo: String = ""             //gromore 激励视频广告位id
    open val groMoreInfoFlow: String = ""                //gromore 信息流广告位id
    open val groMoreInsert: String = ""                  //gromore 插屏广告位id
    open val groMoreNewInsert: String = ""               //gromore 新插屏广告位id
    open val groMoreSmallBanner: String = ""             //gromore 小banner广告位id

    open val groMoreKeepAliveNewInsert: String = ""      //gromore 保活 插屏广告位id
    open val groMoreKeepAliveRewardVideo: String = ""    //gromore 保活 激励视频广告位id

    open val applogAppID: String = ""                    //applog的app id

    companion object{
        /**
         * Compile-time constant that is inlined into its callers, so changing it means rebuilding
         * them.
         */
        const val AD_TIME_OUT = 3500                     //穿山甲开屏广告超时时间
        @JvmField
        var IS_DEBUG = false                             //是否调试模式
        @JvmField
        var PRE_ECPM = 0                                 //穿山甲预估ecpm
        @JvmField
        var OPEN_AD = true                               //是否开启广告
        @JvmField
        var OPEN_DOWNLOAD_DIALOG = true                  //是否开启提示下载
        @JvmField
        var INVITE_FRIENDS = false                       //是否开启邀请好友界面
        @JvmField
        var VIDEO_COUNT = 20                             //看视频的次数
        @JvmField
        var KEEP_ALIVE = true                            //是否开启保活功能
        @JvmField
        var KS_API_REPORT = true                         //是否上报快手广告
        @JvmField
        var KS_API_ACTIVE = true                         //是否上报快手激活
    }
}
