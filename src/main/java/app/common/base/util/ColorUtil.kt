package app.common.base.util

import android.graphics.Color

object ColorUtil {
    /**
     * Returns [default] when [color] is null or not a color that [Color.parseColor] reads.
     */
    fun parseColor(color: String?, default: Int): Int {
        return try {
            Color.parseColor(color)
        } catch (e: RuntimeException) {
            default
        }
    }
}
