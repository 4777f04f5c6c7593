package badge2

import androidx.compose.runtime.Composable
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeColorSchemeToken
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeTypeToken

object ZalrezoBadgeColorDefaults {

    @Composable
    fun fromTokens(
        badgeTypeToken: ZalrezoBadgeTypeToken,
        badgeColorSchemeToken: ZalrezoBadgeColorSchemeToken,
    ): BadgeColors {
        // Exhaustive over ZalrezoBadgeTypeToken with no else branch, so a new token fails
        // compilation until it gets a mapping here; the scheme token passes through unchanged.
        return when (badgeTypeToken) {
            ZalrezoBadgeTypeToken.PROMO -> promoColors(badgeColorSchemeToken)
            ZalrezoBadgeTypeToken.ACCENT -> accentColors(badgeColorSchemeToken)
            ZalrezoBadgeTypeToken.PRIMARY -> primaryColors(badgeColorSchemeToken)
            ZalrezoBadgeTypeToken.SECONDARY -> secondaryColors(badgeColorSchemeToken)
            ZalrezoBadgeTypeToken.OUTLINE -> outlineColors(badgeColorSchemeToken)
            ZalrezoBadgeTypeToken.GHOST -> ghostColors(badgeColorSchemeToken)
        }
    }
}
