/*
 * Adds, to the shared show and error events, the moment the ad's view is ready.
 */
package com.lanrotro.advertisement.callback

import android.view.View

interface InfoFlowAdCallBack : BaseAdCallBack {

    /**
     * The loaded ad's view, for the caller to place.
     */
    fun onAdLoad(view: View)
}
