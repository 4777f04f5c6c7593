package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Colour values as the packed Long that ColorSpec resolution hands out: a Compose Color's value
 * bits, read back with Color(value.toULong()).
 */
object DesignColor {

    /** The packed value is taken unchanged. */
    fun fromLong(value: Long): Long = value

    fun transparent(): Long = fromLong(Color.Transparent.value.toLong())

    fun unspecified(): Long = fromLong(Color.Unspecified.value.toLong())

    fun white(): Long = fromLong(Color.White.value.toLong())
}
