/*
 * Three helpers override only the background of the default counter colors. Each passes the chosen
 * border color through and leaves the text color at its default.
 */
package counter

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
internal fun greenColors(borderColor: Color) = ZalrezoCountersColorDefaults.colors(
    backgroundColor = KufarTheme.colors.background.accent.green.base,
    borderColor = borderColor,
)

@Composable
internal fun greyColors(borderColor: Color) = ZalrezoCountersColorDefaults.colors(
    backgroundColor = KufarTheme.colors.background.neutral.secondary,
    borderColor = borderColor,
)

/**
 * The red accent background here equals the default in colors(), so the result matches
 * colors(borderColor = borderColor).
 */
@Composable
internal fun pinkColors(borderColor: Color) = ZalrezoCountersColorDefaults.colors(
    backgroundColor = KufarTheme.colors.background.accent.red.base,
    borderColor = borderColor,
)
