package com.sw.basiclib.http

/**
 * Response of the config endpoints: code 1 is success.
 */
class Result2<T>(val code: Int = 0, val data: T? = null)
