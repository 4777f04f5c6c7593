/*
 * Renders a padded, full-width block with a title followed by four link texts. Clicking a link
 * emits a UrlClickEvent through the caller's sendUiEvent callback. Each link has its own private
 * handler that picks the address to send: two handlers use fixed strings and two read them from
 * UrlConfig. Spacers leave 16dp under the title and 8dp between links.
 */
package by.zalrezo.card.ui.card.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import app.network2.UrlConfig
import app.theme.tokens.ZalrezoTheme
import ui.typography.ZalrezoColors
import jd.ZalrezoTextUrl
import events.UiEvent
import events.UrlClickEvent

@Composable
fun CardInfo(sendUiEvent: (UiEvent) -> Unit) {
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 24.dp,
                bottom = 24.dp
            )
            .fillMaxWidth()
    ) {
        zalrezoText(
            text = stringResource(id = R.string.kufcard_card_info_title),
            style = ZalrezoColors.primary(ZalrezoTheme.typography.title)
        )
        ZalrezoBackgroundSpacer(height = 16.dp)
        // onUrlClick routes through a named private function, so changing where a link leads means
        // editing that function, not this call.
        ZalrezoTextUrl(
            text = stringResource(R.string.kufcard_card_info_faq),
            url = "",
            onUrlClick = { openHelpCenter(sendUiEvent, it) },
        )
        ZalrezoBackgroundSpacer(height = 8.dp)
        ZalrezoTextUrl(
            text = stringResource(R.string.kufcard_card_info_agreement),
            url = "",
            onUrlClick = { openAgreement(sendUiEvent, it) },
        )
        ZalrezoBackgroundSpacer(height = 8.dp)
        ZalrezoTextUrl(
            text = stringResource(R.string.kufcard_card_info_rules),
            url = "",
            onUrlClick = { openRules(sendUiEvent, it) },
        )
        ZalrezoBackgroundSpacer(height = 8.dp)
        ZalrezoTextUrl(
            text = stringResource(R.string.kufcard_card_conditions),
            url = "",
            onUrlClick = { openConditions(sendUiEvent, it) },
        )
    }
}

/**
 * Sends a fixed help-center address whose query parameters tag the click with source, medium and
 * campaign.
 */
private fun openHelpCenter(sendUiEvent: (UiEvent) -> Unit, it: String) {
    sendUiEvent(
        UrlClickEvent(
            "https://helpcenter.market.example/knowledge_base/item/311348?utm_source=Android&utm_medium=FAQLink&utm_campaign=CardProgram"))
}

/**
 * Sends a fixed address of a PDF document with general card terms.
 */
private fun openAgreement(sendUiEvent: (UiEvent) -> Unit, it: String) {
    sendUiEvent(
        UrlClickEvent(
            "https://www.bank.example/upload/docs/Retail_docs/Cards/general-terms/dogovor_BPK.pdf"))
}

/**
 * UrlConfig.loyaltyRulesUrl is read when the link is clicked, not when the block is composed.
 */
private fun openRules(sendUiEvent: (UiEvent) -> Unit, it: String) {
    sendUiEvent(
        UrlClickEvent(
            UrlConfig.loyaltyRulesUrl))
}

/**
 * Follows the same pattern as openRules, but reads UrlConfig.helpCenterAndroidItemUrl.
 */
private fun openConditions(sendUiEvent: (UiEvent) -> Unit, it: String) {
    sendUiEvent(
        UrlClickEvent(
            UrlConfig.helpCenterAndroidItemUrl))
}
