package app.theme2

import androidx.compose.ui.graphics.Color
import marker.KeepMarker

@KeepMarker
@JvmInline
value class ZalrezoColor(
    val color: Color,
) {
    /**
     * Wraps a packed ARGB Int in a Compose Color.
     */
    constructor(color: Int) : this(Color(color))

    companion object {
        // Shared instances are built once when the companion object loads.
        val mainColor: ZalrezoColor = ZalrezoColor(Color.Unspecified)
        val secondaryColor: ZalrezoColor = ZalrezoColor(Color.Transparent)
        // A mid grey: a switch's off thumb on its light grey track, apart from the on state's white
        // thumb on green, and a colour that shows on light and on dark backgrounds.
        val accentColor: ZalrezoColor = ZalrezoColor(Color(0xFFA6A6A6))
        // The custom-templates popup layer lies over the whole conversation at all times, so its
        // backdrop lets the conversation show through.
        val popupBackground: ZalrezoColor = ZalrezoColor(Color.Transparent)
    }
}
