/*
 * Base type for every bottom-sheet entry: the icon, tint and text resource may be null, but the
 * action is required.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ColorSpec

/**
 * Sealed, so all subclasses must live in this package and module, and a when over the entries can
 * be exhaustive.
 */
sealed class MenuItem2(
    val icon: ImageVector?,
    val iconColor: ColorSpec?,
    val text: Int?,
    val action: MyAdsBottomSheetAction,
    val additionalText: String? = null,
    val isEnabled: Boolean = true,
)
