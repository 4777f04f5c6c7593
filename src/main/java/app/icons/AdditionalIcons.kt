/*
 * Picks theme-dependent brand icons: each getter checks whether the app theme is dark and returns
 * one of two vectors. getVisaIconInverse swaps the pair used by getVisaIcon, returning the filled
 * Visa in the light theme.
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import icons2.Apple
import icons2.Visa
import app.theme.tokens.ZalrezoTheme as AppTheme
import icons.IconDefaults

@Composable
public fun IconDefaults.getAppleIcon(): ImageVector {
    if (!AppTheme.colors.isDark) {
        return IconDefaults.appleIcon
    } else {
        return IconDefaults.Filled.Apple
    }
}

@Composable
public fun IconDefaults.getVisaIcon(): ImageVector {
    if (!AppTheme.colors.isDark) {
        return IconDefaults.Visa
    } else {
        return IconDefaults.Filled.Visa
    }
}

@Composable
public fun IconDefaults.getVisaIconInverse(): ImageVector {
    if (!AppTheme.colors.isDark) {
        return IconDefaults.Filled.Visa
    } else {
        return IconDefaults.Visa
    }
}
