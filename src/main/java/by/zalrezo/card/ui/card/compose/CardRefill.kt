/*
 * Renders the card refill block and turns its two taps into UiEvent values passed to the caller's
 * sendUiEvent callback, so the composable keeps no state and does no navigation itself. The link
 * text sends a UrlClickEvent carrying a fixed key string. The button sends one carrying the
 * replenish URL from UrlConfig, with a second argument of false. The caller decides how each event
 * is handled.
 */
package by.zalrezo.card.ui.card.compose

import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import by.zalrezo.card.R
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.clickableText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R.string
import events.UiEvent
import events.UrlClickEvent
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import app.network2.UrlConfig
import app.theme.tokens.ZalrezoTheme
import ui.typography.ZalrezoColors
import ui.typography.toTitleStyle

@Composable
fun CardRefill(sendUiEvent: (UiEvent) -> Unit) {
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
    ) {
        Row {
            // Weight 1f gives the title all the width left after the fixed 119 by 70 dp image, so
            // a long title wraps instead of pushing the image out of the row.
            zalrezoText(
                text = stringResource(string.kufcard_refill_card_block_title),
                modifier = Modifier.weight(1f),
                style = ZalrezoTheme.typography.title.toTitleStyle(),
            )

            ZalrezoResourceImage(
                R.drawable.kufcard_tech,
                modifier = Modifier
                    .size(119.dp, 70.dp)
            )
        }

        ZalrezoBackgroundSpacer(height = 4.dp)

        zalrezoText(
            text = stringResource(string.kufcard_refill_card_block_description),
            style = ZalrezoColors.secondary(ZalrezoTheme.typography.body),
        )

        // The annotated string holds one plain run with no annotations, so a tap anywhere on the
        // text calls the same handler.
        clickableText(
            text = buildAnnotatedString {
                append(
                    stringResource(
                        string.kufcard_card_balance_how_to_refill_card
                    )
                )
            },
            style = ZalrezoTheme.typography.body,
            color = ZalrezoTheme.colors.text.link,
            onClick = { onOpenReplenishInfoClick(sendUiEvent, it) }
        )

        ZalrezoBackgroundSpacer(height = 24.dp)

        ZalrezoButtonNewWithText(
            text = stringResource(string.kufcard_card_balance_refill_card),
            onClick = { onRefillClick(sendUiEvent) }
        )
    }
}

/**
 * The fixed key goes in the same first argument where onRefillClick passes a real URL.
 */
private fun onOpenReplenishInfoClick(sendUiEvent: (UiEvent) -> Unit, offset: Int) {
    sendUiEvent.invoke(UrlClickEvent("OPEN_ZALREZO_REPLENISH_INFO"))
}

private fun onRefillClick(sendUiEvent: (UiEvent) -> Unit) {
    // UrlConfig.cardReplenishUrl is read inside the click handler, so the value sent is whatever
    // the property holds at tap time, not at composition.
    sendUiEvent.invoke(UrlClickEvent(UrlConfig.cardReplenishUrl, false))
}
