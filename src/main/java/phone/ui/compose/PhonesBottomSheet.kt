/*
 * Renders a modal bottom sheet of a seller's phone numbers: the user name as the title, optional
 * company and contact-person badges in a wrapping row, a caption disclaimer, then one full-width
 * green button per number. Each number is formatted once through PhoneFormatter, and that
 * formatted text is both shown on the button and passed to onPhoneClick. Dismissing the sheet
 * calls onDismiss.
 */
package phone.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeColorSchemeToken
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeTypeToken
import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheet as ZalrezoBottomSheetWithTitle
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.SheetValue
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberModalBottomSheetState
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R

import app.format2.PhoneFormatter
import app.theme.tokens.ZalrezoTheme as KufarTheme

import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText

import button.ButtonSize
import button.zalrezoAccentGreenButtonColors

import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer

import ui.badge.ZalrezoBadge

@Composable
fun phonesBottomSheet(
    userName: String,
    isCompany: Boolean,
    contactPerson: String?,
    disclaimer: String,
    phoneNumbers: List<String>,
    onPhoneClick: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet state is remembered with SheetValue.Expanded, and onDismiss is handed to the sheet
    // as its dismiss action, so a close from outside the content is reported through that
    // callback.
    ZalrezoBottomSheetWithTitle(
        title = userName,
        hasTitleOrDefault = true,
        sheetState = rememberModalBottomSheetState(false, SheetValue.Expanded),
        onDismissAction = onDismiss,
    ) {
        Column(
            modifier =
                Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 24.dp,
                    ).testTag("AdViewCallButtonsScreen"),
        ) {
            // The badge row and its trailing 12dp gap appear only when at least one badge will
            // show; a null or empty contactPerson counts as absent, so isCompany=false with
            // contactPerson="" draws neither the row nor the gap.
            if (isCompany || !contactPerson.isNullOrEmpty()) {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    if (isCompany) companyChip()
                    // The isNullOrEmpty check lets Kotlin smart-cast contactPerson to a non-null
                    // String here, so it can be passed straight in as name.
                    if (!contactPerson.isNullOrEmpty()) contactPersonChip(name = contactPerson)
                }
                KufarBackgroundSpacer(height = 12.dp)
            }

            zalrezoText(
                text = disclaimer,
                style = KufarTheme.typography.caption,
                color = KufarTheme.colors.text.neutral.secondary,
            )

            KufarBackgroundSpacer(height = 12.dp)

            // With an empty list no buttons are drawn, but the disclaimer and the 12dp gap above
            // this loop are still shown.
            phoneNumbers.forEachIndexed { index, phone ->
                val formattedPhone = PhoneFormatter.formatPhone(phone = phone)
                // Test tags carry the list index, e.g. AdViewActionCall0 and AdViewActionCall1 for
                // two numbers; a click hands back formattedPhone, not the raw phone string.
                ZalrezoButtonNewWithText(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag("AdViewActionCall$index"),
                    text = formattedPhone,
                    size = ButtonSize.Medium,
                    colors = zalrezoAccentGreenButtonColors(),
                    onClick = { onPhoneClick(formattedPhone) },
                )
                // Spacers go only between buttons: for three numbers (lastIndex 2) they follow
                // indexes 0 and 1, leaving no gap under the last button.
                if (index != phoneNumbers.lastIndex) KufarBackgroundSpacer(height = 12.dp)
            }
        }
    }
}

@Composable
private fun companyChip() =
    ZalrezoBadge(
        type = ZalrezoBadgeTypeToken.PROMO,
        colorScheme = ZalrezoBadgeColorSchemeToken.VIOLET,
        text = stringResource(R.string.ads_label_company),
    )

/**
 * The contact person's name is the format argument for the uscard_contact_person string resource.
 */
@Composable
private fun contactPersonChip(name: String) =
    ZalrezoBadge(
        type = ZalrezoBadgeTypeToken.PRIMARY,
        colorScheme = ZalrezoBadgeColorSchemeToken.NEUTRAL,
        text = stringResource(R.string.uscard_contact_person, name),
    )
