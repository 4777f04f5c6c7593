/*
 * Shows the vas_promocode_inside string centered on a full-width strip with the same three-color
 * promo gradient, preceded by a fixed 20 dp spacer.
 */
package app.vas.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoHorizontalGradientBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import ui.typography.medium
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
internal fun PromocodeLabel(modifier: Modifier = Modifier) {
    // The spacer is emitted as a sibling before the Box into the caller's layout, and the modifier
    // argument is not applied to it, so the 20 dp gap is always present.
    KufarBackgroundSpacer(height = 20.dp)
    // Unlike the banner, no shape is passed to the gradient background. Padding comes after it, so
    // the gradient spans the full strip.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .zalrezoHorizontalGradientBackground(
                gradientColors = listOf(
                    KufarTheme.colors.gradient.promo.start,
                    KufarTheme.colors.gradient.promo.center,
                    KufarTheme.colors.gradient.promo.end
                )
            )
            .padding(6.dp),
        contentAlignment = Alignment.Center
    ) {
        // contentAlignment centers the text block inside the Box, and TextAlign.Center centers
        // each line when the text wraps.
        zalrezoText(
            text = stringResource(R.string.vas_promocode_inside),
            color = KufarTheme.colors.text.onGradient.primary,
            style = KufarTheme.typography.label.medium(),
            textAlign = TextAlign.Center
        )
    }
}
