/*
 * Pairs an icon with a colour spec for use as a chip's side icon.
 */
package app.chips

import app.theme2.ColorSpec
import icons.ZalrezoIcon

data class ZalrezoChipIcon(
    val zalrezoIcon: ZalrezoIcon,
    val iconColor: ColorSpec,
)
