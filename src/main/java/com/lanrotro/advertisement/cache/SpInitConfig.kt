/*
 * Stores the startup ad config as Gson JSON under INIT_CONFIG; the null context means
 * SharedPreferencesUtil must already have been given a context, for example through
 * SPUtils.initContext.
 */
package com.lanrotro.advertisement.cache

import com.google.gson.Gson
import com.lanrotro.advertisement.utils.SharedPreferencesUtil
import com.sw.basiclib.entity.OpenAdBean
import kotlin.jvm.JvmStatic

object SpInitConfig {

    private const val INIT_CONFIG = "INIT_CONFIG"

    /**
     * 保存启动时拉取的广告配置
     */
    @JvmStatic
    fun saveInitConfig(openAdBean: OpenAdBean) {
        SharedPreferencesUtil.getInstance(null).setString(INIT_CONFIG, Gson().toJson(openAdBean))
    }
}
