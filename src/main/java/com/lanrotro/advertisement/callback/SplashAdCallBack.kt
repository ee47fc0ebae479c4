/*
 * Extends the shared show and error events with a dismissal event.
 */
package com.lanrotro.advertisement.callback

interface SplashAdCallBack : BaseAdCallBack {

    /**
     * The splash ad is gone (skipped, finished, or ads are off): the caller moves on.
     */
    fun onAdDismissed()
}
