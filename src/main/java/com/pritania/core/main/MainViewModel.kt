/*
 * Fetches the common config and the waterfall-flow groups for the current appId with form POSTs,
 * and publishes successful results through LiveData for the screen to observe.
 */
package com.pritania.core.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pritania.config.ConfigManager
import com.pritania.http.MyHttpUtil
import com.sw.basiclib.http.ClassCallBack
import com.sw.basiclib.http.Result2
import okhttp3.Call

/**
 * The main screen's data from the backend: the app's common config and its waterfall-flow groups.
 */
class MainViewModel : ViewModel() {

    val commonConfigData = MutableLiveData<Map<String, String>>()

    val waterfallFlowGroupData = MutableLiveData<List<Map<String, String>>>()

    fun getCommonConfig() {
        val map = hashMapOf<String, Any>("appId" to ConfigManager.getInstance().AD_ID)
        MyHttpUtil.post("config/getCommonConfig", map).execute(object : ClassCallBack<Result2<Map<String, String>>>() {
            override fun onResponse(response: Result2<Map<String, String>>?, id: Int) {
                // Setting value directly is allowed because MyHttpUtil.execute calls back on the
                // main thread. A null response, or any code other than 1, leaves the last value in
                // place.
                if (response?.code == 1) {
                    commonConfigData.value = response.data
                }
            }

            // Failures are dropped: observers see no change and nothing is retried.
            override fun onError(call: Call?, e: Exception?, id: Int) {
            }
        })
    }

    fun getWaterfallFlowGroup() {
        val map = hashMapOf<String, Any>("appId" to ConfigManager.getInstance().AD_ID)
        MyHttpUtil.post("config/getWaterfallFlowGroup", map).execute(object : ClassCallBack<Result2<List<Map<String, String>>>>() {
            override fun onResponse(response: Result2<List<Map<String, String>>>?, id: Int) {
                // Follows the same rule as getCommonConfig: only code 1 publishes, and a code-1
                // answer without data publishes null.
                if (response?.code == 1) {
                    waterfallFlowGroupData.value = response.data
                }
            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
            }
        })
    }
}
