/*
 * Extends MenuItem2 with an optional description string resource id, which defaults to null, and
 * passes the other fields to the base unchanged.
 */
package ads.actionsheet

import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ColorSpec

internal sealed class BigItem(
    icon: ImageVector,
    iconColor: ColorSpec?,
    text: Int?,
    action: BottomSheetAction,
    val description: Int? = null,
) : MenuItem2(icon, iconColor, text, action)
