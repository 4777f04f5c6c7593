/*
 * Draws the top block of the personal data settings screen: a title, then a phone row and an email
 * row with a divider between them. The rows keep no state of their own and only forward a
 * PersonalDataEvent through handleAction, reading phone and email from privateData on each
 * composition.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarMaxWidthDivider
import app.icons.basic.ChevronBoldRight
import icons.BasicIcons
import settings.ui.PredefineInputBlock
import app.personaldata.settings.PersonalDataEvent
import app.personaldata.settings.PersonalSettingsPrivateData
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.toTextStyle

@Composable
internal fun PersonalDataSettingsHeaderBlock(
    privateData: PersonalSettingsPrivateData,
    handleAction: (PersonalDataEvent) -> Unit,
) {
    // ifEmpty shows the placeholder only for a zero-length phone, while the click handler still
    // reads the raw value.
    val phone = privateData.phone.ifEmpty {
        stringResource(id = R.string.settings_personal_data_phone_placeholder)
    }

    // The background comes before both paddings, so it also fills the 16 dp side insets and the 24
    // dp top inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .zalrezoBackground(KufarTheme.colors.background.primary)
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp),
    ) {
        zalrezoText(
            text = stringResource(id = R.string.settings_personal_data_profile_data),
            style = KufarTheme.typography.title,
        )
        KufarBackgroundSpacer(height = 4.dp)
        // phoneEmpty is taken from the raw phone, so the placeholder never counts as a number, and
        // a phone made only of spaces also reports true.
        PredefineInputBlock(
            name = stringResource(id = R.string.settings_personal_data_phone),
            value = phone,
            icon = BasicIcons.ChevronBoldRight,
            onClick = {
                handleAction(
                    PersonalDataEvent.PhoneVerification(
                        phoneEmpty = privateData.phone.isBlank(),
                    ),
                )
            },
            isSelected = false,
        )
        KufarMaxWidthDivider()
        // The email is shown as stored, with no placeholder when it is empty.
        PredefineInputBlock(
            name = stringResource(id = R.string.settings_personal_data_email),
            value = privateData.email,
            icon = BasicIcons.ChevronBoldRight,
            onClick = { handleAction(PersonalDataEvent.EmailVerification) },
            isSelected = false,
        )
    }
}
