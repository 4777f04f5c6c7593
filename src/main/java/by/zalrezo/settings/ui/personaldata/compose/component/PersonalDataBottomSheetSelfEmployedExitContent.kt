/*
 * Renders the body of a bottom sheet about leaving self-employed status, with an explanation text
 * and two buttons. Both buttons hide the sheet through hideModalBottomSheet, using a coroutine
 * scope remembered here. Both send CloseSelfEmployedExitBottomSheet only from the dismiss
 * callback, so that event comes after the hide. Only the exit button also changes the type: it
 * sends UpdateType(PRIVATE) before hiding. The stay button leaves the type as it was.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.zalrezoOutlineGreenButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.ui.theme.widgets.hideModalBottomSheet
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import by.zalrezo.settings.ui.personaldata.compose.data.PersonalDataSettingsType
import app.personaldata.settings.PersonalDataEvent
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
internal fun PersonalDataBottomSheetSelfEmployedExitContent(
    sheetState: SheetState,
    handleAction: (PersonalDataEvent) -> Unit,
) {
    // The scope is tied to this composition, so a hide launched from a click is cancelled if the
    // content leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Vertical spacing runs 4 dp above the text, 16 dp before the buttons, 8 dp between them
        // and 16 dp at the bottom.
        KufarBackgroundSpacer(height = 4.dp)
        zalrezoText(
            text = stringResource(id = R.string.settings_personal_data_self_employed_exit_text),
            typography = KufarTheme.typography.body,
        )
        KufarBackgroundSpacer(height = 16.dp)
        // The type change is dispatched at once in the click, so it does not wait for the sheet's
        // hide to finish.
        ZalrezoButtonNewWithText(
            text = stringResource(id = R.string.exit),
            onClick = {
                handleAction(PersonalDataEvent.UpdateType(PersonalDataSettingsType.PRIVATE))
                hideModalBottomSheet(
                    scope = coroutineScope,
                    sheetState = sheetState,
                    onDismissAction = {
                        handleAction(PersonalDataEvent.CloseSelfEmployedExitBottomSheet)
                    },
                )
            },
        )
        KufarBackgroundSpacer(height = 8.dp)
        // Differs from the exit button only in its outline green colors and in sending no type
        // change.
        ZalrezoButtonNewWithText(
            text = stringResource(id = R.string.stay),
            colors = zalrezoOutlineGreenButtonColors(),
            onClick = {
                hideModalBottomSheet(
                    scope = coroutineScope,
                    sheetState = sheetState,
                    onDismissAction = {
                        handleAction(PersonalDataEvent.CloseSelfEmployedExitBottomSheet)
                    },
                )
            },
        )
        KufarBackgroundSpacer(height = 16.dp)
    }
}
