/*
 * Sealed menu item base that adds an optional description string; GetVasItemsUseCase moves its
 * instances into the big menu list.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ColorSpec

sealed class DescribedAction(
    icon: ImageVector?,
    iconColor: ColorSpec?,
    text: Int?,
    action: MyAdsBottomSheetAction,

    val description: Int? = null,
) : MenuItem2(icon = icon, iconColor = iconColor, text = text, action = action)
