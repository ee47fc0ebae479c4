/*
 * Open adapter whose three methods do nothing, so a subclass or anonymous object keeps the no-op
 * for any event it ignores.
 */
package com.lanrotro.advertisement.callback.impl

import com.lanrotro.advertisement.callback.SplashAdCallBack

/**
 * SplashAdCallBack with empty bodies, so a caller overrides only what it needs.
 */
open class SplashAdCallBackImpls : SplashAdCallBack {

    override fun onAdShow() {}

    override fun onError(error: String) {}

    override fun onAdDismissed() {}
}
