package ui.geometry

import androidx.compose.ui.geometry.Offset

/** An axis-aligned rectangle given by its four edges. */
data class Rect2(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    /** The rectangle of [size] whose top left corner is at [offset]. */
    constructor(offset: Offset, size: Size) :
        this(offset.x, offset.y, offset.x + size.width, offset.y + size.height)
}
