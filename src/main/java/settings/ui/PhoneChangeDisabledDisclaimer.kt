package settings.ui

import androidx.compose.runtime.Composable
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import disclaimer2.disclaimerCompact
import disclaimer2.greyColors
import res.StringResources

@Composable
fun PhoneChangeDisabledDisclaimer() {
    // The compact disclaimer is wrapped in a card and uses grey colours, with its text taken from
    // the phone-disabled string resource.
    ZalrezoCard {
        disclaimerCompact(
            text = StringResources.getString(
                key = R.string.settings_contact_setting_phone_disabled_disclaimer,
            ).toAnnotatedString(),
            colors = greyColors(),
        )
    }
}
