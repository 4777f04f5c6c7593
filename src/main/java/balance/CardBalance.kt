package balance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.tokens.ZalrezoTheme

/**
 * Top block of the card screen. Neither the screen state nor its view model holds a balance (the
 * bank's app shows it), so the block shows only the card's picture: a plain solid card-shaped
 * placeholder in the payment-card proportions.
 */
@Composable
fun CardBalance(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1.586f)
            .background(ZalrezoTheme.colors.background.accent.green.base, ZalrezoTheme.shapes.card.shape)
    )
}
