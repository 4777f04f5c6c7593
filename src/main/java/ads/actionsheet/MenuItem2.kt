/*
 * Sealed base for every menu entry: icon, optional tint, optional string resource id, action, and
 * an enabled flag that defaults to true.
 */
package ads.actionsheet

import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ColorSpec

internal sealed class MenuItem2(
    val icon: ImageVector,
    val iconColor: ColorSpec?,
    val text: Int?,
    val action: BottomSheetAction,
    val isEnabled: Boolean = true,
)
