/*
 * Shows an orange disclaimer that asks the user to confirm the phone number carried by the entry,
 * which is formatted into the title. It offers a confirm button and a change-phone button. The
 * buttons and a one-time visibility tracking event all report back through handleAction as
 * MenuEvent values, and the component keeps no state of its own. While isPrimaryLoading is true,
 * the confirm button shows its loading state and the change-phone button is disabled, so the
 * second action cannot start while the first is pending.
 */
package by.zalrezo.menu.ui.compose.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.menu2.MenuEvent
import button.zalrezoAccentOrangeButtonColors
import button.zalrezoOutlineAccentOrangeButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.menu.data.MenuEntry
import by.zalrezo.resources.R
import disclaimer2.ZalrezoDisclaimerSmall
import disclaimer2.zalrezoDisclaimerOrangeColors as orangeColors

/**
 * @param menuPhoneOwnershipConfirmationItem Unconfirmed phone data
 *
 * @param handleAction Handles UI actions
 *
 * @param modifier Shared composable modifier
 */
@Composable
fun PhoneOwnershipConfirmationDisclaimerContent(
    menuPhoneOwnershipConfirmationItem: MenuEntry.PhoneOwnershipConfirmationEntry,
    handleAction: (MenuEvent) -> Unit,
    alreadyTracked: Boolean,
    isPrimaryLoading: Boolean,
    modifier: Modifier = Modifier
) {
    // Keyed on alreadyTracked, this effect runs on first composition and again whenever the flag
    // changes. It sends the event only while the flag is false. For example, if the flag is false
    // on entry, the event is sent once; if the caller then flips it to true, the effect restarts
    // but sends nothing.
    LaunchedEffect(alreadyTracked) {
        if (!alreadyTracked) handleAction(MenuEvent.TrackConfirmPhoneOwnershipVisible)
    }

    // Because animateContentSize comes before padding, the animated bounds include the 16dp inset
    // around the disclaimer.
    ZalrezoDisclaimerSmall(
        modifier = modifier
            .animateContentSize()
            .padding(16.dp),
        colors = orangeColors(),
        title = stringResource(R.string.menu_phone_ownership_confirmation_title, menuPhoneOwnershipConfirmationItem.phone),
        description = stringResource(R.string.menu_phone_ownership_confirmation_subtitle).toAnnotatedString(),
        content = {
            ZalrezoButtonNewWithText(
                text = stringResource(R.string.menu_phone_ownership_confirmation_positive_action),
                colors = zalrezoAccentOrangeButtonColors(),
                fullWidth = false,
                loading = isPrimaryLoading,
                onClick = { handleAction(MenuEvent.ConfirmPhoneOwnership) }
            )
            ZalrezoButtonNewWithText(
                text = stringResource(R.string.menu_phone_ownership_confirmation_negative_action),
                colors = zalrezoOutlineAccentOrangeButtonColors(),
                fullWidth = false,
                enabled = isPrimaryLoading.not(),
                onClick = { handleAction(MenuEvent.PhoneOwnershipChangePhone) }
            )
        }
    )
}
