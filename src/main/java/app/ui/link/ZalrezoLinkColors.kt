package app.ui.link

import color.AppColor

/**
 * Resolved pair of colors for one link token; text and icon may differ.
 */
data class ZalrezoLinkColors(
    val textColor: AppColor,
    val iconColor: AppColor,
)
