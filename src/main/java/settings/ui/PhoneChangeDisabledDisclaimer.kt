/*
 * Renders a compact grey disclaimer inside a card, with its text taken from a string resource; it
 * takes no parameters.
 */
package settings.ui

import androidx.compose.runtime.Composable
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import disclaimer2.ZalrezoDisclaimerCompact as disclaimerCompact
import disclaimer2.zalrezoDisclaimerGreyColors as greyColors
import androidx.compose.ui.res.stringResource

@Composable
fun PhoneChangeDisabledDisclaimer() {
    ZalrezoCard {
        // The resource string is turned into an annotated string before it is passed as the
        // disclaimer text.
        disclaimerCompact(
            text = stringResource(
                R.string.settings_contact_setting_phone_disabled_disclaimer,
            ).toAnnotatedString(),
            colors = greyColors(),
        )
    }
}
