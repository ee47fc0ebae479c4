package com.sw.basiclib.entity

/**
 * The ad config of config/showNewAd3: whether ads are on, and the insert interval.
 */
class OpenAdBean(val isOpen: Boolean = false, val insertionTime: Int = 0)
