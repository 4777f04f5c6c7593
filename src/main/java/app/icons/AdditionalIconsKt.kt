package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.filled.Apple
import app.icons.filled.Visa
import app.theme.tokens.ZalrezoTheme as AppTheme
import icons.IconDefaults

@Composable
public fun IconDefaults.getAppleIcon(): ImageVector {
    if (AppTheme.colors.isLight) {
        return IconDefaults.AppleIcon
    } else {
        return IconDefaults.Filled.Apple
    }
}

@Composable
public fun IconDefaults.getVisaIcon(): ImageVector {
    if (AppTheme.colors.isLight) {
        return IconDefaults.VisaIcon
    } else {
        return IconDefaults.Filled.Visa
    }
}

@Composable
public fun IconDefaults.getVisaIconInverse(): ImageVector {
    if (AppTheme.colors.isLight) {
        return IconDefaults.Filled.Visa
    } else {
        return IconDefaults.VisaIcon
    }
}
