package app.ui.link

import androidx.compose.runtime.Composable
import by.zalrezo.compose.designsystem.widgets.link.ZalrezoLinkColorToken
import app.theme.tokens.ZalrezoTheme as AppTheme

/**
 * Maps each color token to theme colors; the when is exhaustive, so a new token fails to compile
 * until it is mapped here.
 */
@Composable
internal fun ZalrezoLinkColorToken.toColor(): ZalrezoLinkColors {
    // Read inside composition so the result follows the current AppTheme.
    val colors = AppTheme.colors

    return when (this) {
        ZalrezoLinkColorToken.GREEN -> ZalrezoLinkColors(
            textColor = colors.text.primary.secondary.tertiary,
            iconColor = colors.icon.primary.secondary.tertiary,
        )

        ZalrezoLinkColorToken.BLUE -> ZalrezoLinkColors(
            textColor = colors.text.primary.primary.tertiary,
            iconColor = colors.icon.primary.primary.tertiary,
        )

        // Orange is the only accent whose icon uses a different shade (quinary) than its text
        // (tertiary).
        ZalrezoLinkColorToken.ORANGE -> ZalrezoLinkColors(
            textColor = colors.text.primary.tertiary.tertiary,
            iconColor = colors.icon.primary.tertiary.quinary,
        )

        ZalrezoLinkColorToken.VIOLET -> ZalrezoLinkColors(
            textColor = colors.text.primary.senary.tertiary,
            iconColor = colors.icon.primary.senary.tertiary,
        )

        ZalrezoLinkColorToken.RED -> ZalrezoLinkColors(
            textColor = colors.text.primary.quaternary.tertiary,
            iconColor = colors.icon.primary.quaternary.tertiary,
        )

        ZalrezoLinkColorToken.WATERMELON -> ZalrezoLinkColors(
            textColor = colors.text.primary.septenary.tertiary,
            iconColor = colors.icon.primary.septenary.tertiary,
        )

        // Grey and white use flat secondary and tertiary groups rather than the primary accent
        // groups used above.
        ZalrezoLinkColorToken.GREY -> ZalrezoLinkColors(
            textColor = colors.text.secondary.secondary,
            iconColor = colors.icon.secondary.senary,
        )

        ZalrezoLinkColorToken.WHITE -> ZalrezoLinkColors(
            textColor = colors.text.tertiary.primary,
            iconColor = colors.icon.tertiary.secondary,
        )
    }
}
