/*
 * Renders a disclaimer as a card with the large theme shape and the secondary neutral background.
 * The card gets the caller's modifier, 24 dp horizontal and 16 dp vertical content padding, and
 * content from a lambda held in a shared object.
 */
package booking.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as KufarTheme
import card.AppCard as ZalrezoCard

@Composable
internal fun AdvertInsertionSuccessDisclaimer(
    modifier: Modifier = Modifier,
) {
    val innerPadding = PaddingValues(
        horizontal = 24.dp,
        vertical = 16.dp,
    )
    ZalrezoCard(
        modifier = modifier,
        shape = KufarTheme.shapes.large,
        backgroundColor = KufarTheme.colors.background.neutral.secondary,
        contentPadding = innerPadding,
        content = DisclaimerComposableSingletons.disclaimerContent,
    )
}
