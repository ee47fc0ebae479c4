package com.pritania.entity

/**
 * Which reward and info-flow slots to preload, how many at once, and seconds between requests.
 */
class PreloadConfigBean(
    val reward: MutableList<String> = mutableListOf(),
    val flow: MutableList<String> = mutableListOf(),
    val parallelNum: Int = 0,
    val interval: Int = 0
)
