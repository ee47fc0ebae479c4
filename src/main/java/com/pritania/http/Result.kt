package com.pritania.http

/**
 * Response of the app endpoints: resultCode 1 is success.
 */
class Result<T>(val resultCode: Int = 0, val resultBody: T? = null)
