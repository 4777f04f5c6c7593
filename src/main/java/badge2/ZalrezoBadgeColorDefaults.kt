package badge2

import androidx.compose.runtime.Composable
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeColorSchemeToken
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeTypeToken

object ZalrezoBadgeColorDefaults {

    @Composable
    fun fromTokens(
        badgeTypeToken: ZalrezoBadgeTypeToken,
        badgeColorSchemeToken: ZalrezoBadgeColorSchemeToken,
    ): ZalrezoBadgeColors {
        // Exhaustive over ZalrezoBadgeTypeToken with no else branch, so a new token fails
        // compilation until it gets a mapping here; the scheme token passes through unchanged.
        return when (badgeTypeToken) {
            ZalrezoBadgeTypeToken.PROMO -> ZalrezoBadgeColorDefaults2.promoColors(badgeColorSchemeToken)
            ZalrezoBadgeTypeToken.ACCENT -> ZalrezoBadgeColorDefaults2.accentColors(badgeColorSchemeToken)
            ZalrezoBadgeTypeToken.PRIMARY -> ZalrezoBadgeColorDefaults2.primaryColors(badgeColorSchemeToken)
            ZalrezoBadgeTypeToken.SECONDARY -> ZalrezoBadgeColorDefaults2.secondaryColors(badgeColorSchemeToken)
            ZalrezoBadgeTypeToken.OUTLINE -> ZalrezoBadgeColorDefaults2.outlineColors(badgeColorSchemeToken)
            ZalrezoBadgeTypeToken.GHOST -> ZalrezoBadgeColorDefaults2.ghostColors(badgeColorSchemeToken)
        }
    }
}
