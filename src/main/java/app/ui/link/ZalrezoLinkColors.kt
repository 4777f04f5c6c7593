/*
 * Holds the resolved text and icon colors that ZalrezoLink tints its parts with.
 */
package app.ui.link

import androidx.compose.ui.graphics.Color

data class ZalrezoLinkColors(
    val textColor: Color,
    val iconColor: Color,
)
