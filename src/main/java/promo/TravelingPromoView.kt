/*
 * Draws a fixed-height promo card with a white title and description on the left and a picture at
 * the right end. The whole card is one tap target that calls onClick. The card and the picture are
 * both 60 dp tall, so the picture fills the card's full height. A private preview lambda shows the
 * card with a click handler that does nothing.
 */
package promo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew as AppImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as Text
import by.zalrezo.resources.R
import card.AppCard
import app.theme2.ColorPalette2 as Palette
import ui.typography.regular as asBody
import ui.typography.toTitleStyle as asTitle
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun TravelingPromoView(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // contentPadding sets only a start inset, so the text is kept 16 dp from the left edge while
    // the picture sits flush against the right edge.
    AppCard(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(horizontal = 16.dp),
        backgroundColor = AppTheme.colors.background.specialTableContainer,
        contentPadding = PaddingValues(start = 16.dp),
        onClick = onClick,
    ) {
        // fillMaxSize stretches the row to the card's 60 dp height, which lets CenterVertically
        // center the text block within that height.
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                // Palette.White is a fixed colour, not a theme token, so the text stays white
                // whichever theme colours are active.
                Text(
                    text = stringResource(R.string.traveling_promo_banner_title),
                    color = Palette.White,
                    style = AppTheme.typography.headline.asTitle(),
                )
                Text(
                    text = stringResource(R.string.traveling_promo_banner_description),
                    color = Palette.White,
                    style = AppTheme.typography.caption.asBody(),
                )
            }
            // The weighted Spacer takes all leftover width, which pushes the 120 dp picture to the
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))
            AppImage(
                id = (R.drawable.traveling_promo_banner),
                modifier = Modifier.height(60.dp).width(120.dp),
            )
        }
    }
}

// Sample usage with a no-op click handler.
private val previewContent: @Composable () -> Unit = {
    TravelingPromoView(onClick = { })
}
