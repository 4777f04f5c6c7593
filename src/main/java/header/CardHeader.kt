package header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R

/**
 * Header of the card issue screen, which has no top bar: the card's picture (a plain solid
 * card-shaped placeholder in the payment-card proportions) and the card's name.
 */
@Composable
fun KufarCardHeader(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.586f)
                .background(ZalrezoTheme.colors.background.accent.green.base, ZalrezoTheme.shapes.card.shape)
        )
        ZalrezoText(
            text = stringResource(R.string.kufcard_zalrezo_card),
            modifier = Modifier.padding(top = 16.dp),
            color = ZalrezoTheme.colors.text.neutral.primary,
            style = ZalrezoTheme.typography.title
        )
    }
}
