/*
 * Fixed colours: black at alpha 0xCC, which is about 80% opaque, under white text.
 */
package com.lanrotro.toast.style

import android.graphics.Color

/**
 * White text on a translucent black background.
 */
class BlackToastStyle {
    val backgroundColor = Color.argb(0xCC, 0, 0, 0)
    val textColor = Color.WHITE
}
