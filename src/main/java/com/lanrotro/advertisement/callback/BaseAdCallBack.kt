/*
 * Base of the info-flow, reward-video and splash callbacks, which each add their own events.
 */
package com.lanrotro.advertisement.callback

/**
 * What every ad reports: it showed, or it could not load.
 */
interface BaseAdCallBack {

    fun onAdShow()

    fun onError(error: String)
}
