/*
 * Defines three fixed badge sizes, each bundling a badge dimension, an icon dimension and a
 * chevron size with a function that picks a text style from a badge type token. Each size object
 * exposes that function through colors, which delegates to its own colorsFor. Only the ACCENT
 * token gets special treatment; every other token falls to the else branch. The heading level
 * grows with the size: H6 for Small, H5 for Medium and H4 for Large.
 */
package badge2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeTypeToken
import ui.typography.ZalrezoColors
import ui.typography.ZalrezoTextStyle
import ui.typography.ZalrezoTypographyDefaults
import ui.typography.bold
import ui.typography.medium

/**
 * Being sealed, the sizes are limited to Small, Medium and Large. chevronSize is width then
 * height; its height always equals iconSize (16, 20 and 24 dp), and its width is half of that.
 */
sealed class BadgeSize(
    val badgeSize: Dp,
    val iconSize: Dp,
    val chevronSize: DpSize,
) {

    /**
     * Despite the name, this returns a ZalrezoTextStyle rather than a colour set, mapping a badge
     * type token to the style for that size.
     */
    abstract val colors: (ZalrezoBadgeTypeToken) -> ZalrezoTextStyle

    data object Small : BadgeSize(20.dp, 16.dp, DpSize(8.dp, 16.dp)) {
        override val colors: (ZalrezoBadgeTypeToken) -> ZalrezoTextStyle = { badgeTypeToken -> colorsFor(badgeTypeToken) }

        private fun colorsFor(badgeTypeToken: ZalrezoBadgeTypeToken): ZalrezoTextStyle {
            with(ZalrezoTypographyDefaults.typography) {
                return when (badgeTypeToken) {
                    // The with block puts the typography object in scope so that H6 resolves
                    // against it; ACCENT gets bold and every other token gets medium.
                    ZalrezoBadgeTypeToken.ACCENT -> H6.Bold
                    else -> H6.Medium
                }
            }
        }
    }

    data object Medium : BadgeSize(24.dp, 20.dp, DpSize(10.dp, 20.dp)) {
        override val colors: (ZalrezoBadgeTypeToken) -> ZalrezoTextStyle = { badgeTypeToken -> colorsFor(badgeTypeToken) }

        private fun colorsFor(badgeTypeToken: ZalrezoBadgeTypeToken): ZalrezoTextStyle {
            with(ZalrezoTypographyDefaults.typography) {
                return when (badgeTypeToken) {
                    // Medium's accent style is used as is, while its default style is passed
                    // through ZalrezoColors.defaultStyle.
                    ZalrezoBadgeTypeToken.ACCENT -> H5.Bold
                    else -> ZalrezoColors.defaultStyle(H5.Medium)
                }
            }
        }
    }

    data object Large : BadgeSize(32.dp, 24.dp, DpSize(12.dp, 24.dp)) {
        override val colors: (ZalrezoBadgeTypeToken) -> ZalrezoTextStyle = { badgeTypeToken -> colorsFor(badgeTypeToken) }

        fun colorsFor(badgeTypeToken: ZalrezoBadgeTypeToken): ZalrezoTextStyle {
            with(ZalrezoTypographyDefaults.typography) {
                return when (badgeTypeToken) {
                    // Unlike Small and Medium, Large wraps both branches through ZalrezoColors, and
                    // its colorsFor is public rather than private.
                    ZalrezoBadgeTypeToken.ACCENT -> ZalrezoColors.accentStyle(H4.bold())
                    else -> ZalrezoColors.defaultStyle(H4.medium())
                }
            }
        }
    }
}
