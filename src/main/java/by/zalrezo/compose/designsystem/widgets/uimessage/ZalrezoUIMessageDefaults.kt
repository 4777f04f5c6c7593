/*
 * Holds the icon and colours a message view draws with, plus a default set.
 */
package by.zalrezo.compose.designsystem.widgets.uimessage

import androidx.compose.runtime.Composable

import app.theme2.ZalrezoColor
import icons.ZalrezoIcon
import app.theme.tokens.ZalrezoTheme as KufarTheme

data class ZalrezoUIMessageDefaults(
    val icon: ZalrezoIcon?,
    val iconColor: ZalrezoColor,
    val progressColor: ZalrezoColor,
)

/**
 * Has no icon, so views skip drawing one; progress colour comes from the theme's table container
 * background.
 */
@Composable
fun zalrezoUIMessageDefault() =
    ZalrezoUIMessageDefaults(
        icon = null,
        iconColor = ZalrezoColor.mainColor,
        progressColor = ZalrezoColor(KufarTheme.colors.background.specialTableContainer),
    )
