/*
 * Renders a padded vertical block with a title, a description and two buttons, and turns each
 * button press into a UrlClickEvent sent through the caller's sendUiEvent callback. The composable
 * keeps no state of its own, so what happens on a click is up to whoever supplies the callback.
 * Each of the two private helpers builds one event: one carries UrlConfig.cardBonusesUrl and the
 * other UrlConfig.cardCertificatesUrl, both with false as the second argument.
 */
package by.zalrezo.card.ui.card.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.network2.UrlConfig
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import button.zalrezoOutlineAccentGreenButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import events.UiEvent
import events.UrlClickEvent
import ui.typography.ZalrezoColors

@Composable
fun CardCertificates(sendUiEvent: (UiEvent) -> Unit) {
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
    ) {
        zalrezoText(
            text = stringResource(id = R.string.kufcard_certificates_block_title),
            textStyle = ZalrezoColors.title(KufarTheme.typography.headline)
        )

        zalrezoText(
            text = stringResource(id = R.string.kufcard_certificates_block_description),
            textStyle = ZalrezoColors.body(KufarTheme.typography.body)
        )

        // The 24.dp gap separates the text from the buttons, while the 8.dp gap below only spaces
        // the two buttons apart.
        KufarBackgroundSpacer(
            height = 24.dp,
        )

        ZalrezoButtonNewWithText(
            text = stringResource(id = R.string.kufcard_certificates_block_exchange_points),
            onClick = {
                sendExchangePointsEvent(sendUiEvent)
            }
        )

        KufarBackgroundSpacer(
            height = 8.dp,
        )

        // This button differs from the first only in its outline accent green colors and in the
        // URL its event carries.
        ZalrezoButtonNewWithText(
            text = stringResource(id = R.string.kufcard_certificates_block_my_certificates),
            colors = zalrezoOutlineAccentGreenButtonColors(),
            onClick = {
                sendMyCertificatesEvent(sendUiEvent)
            }
        )
    }
}

/**
 * Each click sends exactly one event, and the false flag is passed positionally, the same in both
 * helpers.
 */
private fun sendExchangePointsEvent(sendUiEvent: (UiEvent) -> Unit) {
    sendUiEvent(UrlClickEvent(url = UrlConfig.cardBonusesUrl, false))
}

private fun sendMyCertificatesEvent(sendUiEvent: (UiEvent) -> Unit) {
    sendUiEvent(UrlClickEvent(url = UrlConfig.cardCertificatesUrl, false))
}
