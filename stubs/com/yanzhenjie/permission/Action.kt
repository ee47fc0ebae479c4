package com.yanzhenjie.permission

/**
 * Part of the AndPermission stand-in (see AndPermission).
 */
fun interface Action<T> {
    fun onAction(data: T)
}
