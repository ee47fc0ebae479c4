/*
 * Names three app channels; the enum carries no behavior.
 */
package com.lanrotro.advertisement.base

enum class AppChannel {
    BYTEDANCE, KS, APP_STORE
}
