/*
 * Maps each link color token to a text and icon color pair read from the current theme, so
 * ZalrezoLink can tint its label, icons and dashed underline from one token. Because it is
 * composable, it must be called during composition, where AppTheme.colors is available.
 */
package app.ui.link

import androidx.compose.runtime.Composable
import by.zalrezo.compose.designsystem.widgets.link.ZalrezoLinkColorToken
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
internal fun ZalrezoLinkColorToken.toColor(): ZalrezoLinkColors {
    // The theme colors are read once here, and every branch below builds its pair from them.
    val colors = AppTheme.colors

    return when (this) {
        ZalrezoLinkColorToken.GREEN -> ZalrezoLinkColors(
            textColor = colors.text.accent.green.base,
            iconColor = colors.icon.accent.green.base,
        )

        ZalrezoLinkColorToken.BLUE -> ZalrezoLinkColors(
            textColor = colors.text.accent.blue.base,
            iconColor = colors.icon.accent.blue.base,
        )

        ZalrezoLinkColorToken.ORANGE -> ZalrezoLinkColors(
            textColor = colors.text.accent.orange.base,
            iconColor = colors.icon.accent.orange.base,
        )

        ZalrezoLinkColorToken.VIOLET -> ZalrezoLinkColors(
            textColor = colors.text.accent.violet.base,
            iconColor = colors.icon.accent.violet.base,
        )

        ZalrezoLinkColorToken.RED -> ZalrezoLinkColors(
            textColor = colors.text.accent.red.base,
            iconColor = colors.icon.accent.red.base,
        )

        // WATERMELON uses the same red accent as RED, so the two tokens look identical here.
        ZalrezoLinkColorToken.WATERMELON -> ZalrezoLinkColors(
            textColor = colors.text.accent.red.base,
            iconColor = colors.icon.accent.red.base,
        )

        ZalrezoLinkColorToken.GREY -> ZalrezoLinkColors(
            textColor = colors.text.neutral.secondary,
            iconColor = colors.icon.neutral.secondary,
        )

        // WHITE pairs the inverse primary text color with the inverse secondary icon color; it is
        // the only token whose text and icon come from different levels.
        ZalrezoLinkColorToken.WHITE -> ZalrezoLinkColors(
            textColor = colors.text.inverse.primary,
            iconColor = colors.icon.inverse.secondary,
        )
    }
}
