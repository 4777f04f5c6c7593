/*
 * Shows the bottom-sheet body that confirms saved self-employed data: a message, then two buttons
 * that report the user's choice to the caller through handleAction. The OK button goes through
 * hideSheet, which hides the sheet using the remembered scope and sheetState before onOkClick
 * sends its events. The create-advert button calls onCreateAdvertClick directly, so this content
 * does not hide the sheet on that path and sends only one event.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.zalrezoOutlineGreenButtonColors as kufarOutlineGreenButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.ui.theme.widgets.hideModalBottomSheet
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import kotlinx.coroutines.CoroutineScope
import app.personaldata.settings.PersonalDataEvent
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun PersonalDataBottomSheetSavedContent(
    sheetState: SheetState,
    handleAction: (PersonalDataEvent) -> Unit,
) {
    // This scope survives recompositions and is cancelled when this content leaves the
    // composition. It is passed to hideSheet so the hide step can run outside the click lambda.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
    ) {
        KufarBackgroundSpacer(height = 4.dp)
        zalrezoText(
            text = stringResource(R.string.settings_personal_data_self_employed_saved_text),
            style = KufarTheme.typography.body,
        )
        KufarBackgroundSpacer(height = 16.dp)
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.ok_good),
            onClick = { hideSheet(scope, sheetState, handleAction) },
        )
        KufarBackgroundSpacer(height = 8.dp)
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.create_advert),
            colors = kufarOutlineGreenButtonColors(),
            onClick = { onCreateAdvertClick(handleAction) },
        )
        KufarBackgroundSpacer(height = 16.dp)
    }
}

// Hides the sheet first; the events are sent once hiding is done.
private fun hideSheet(
    scope: CoroutineScope,
    sheetState: SheetState,
    handleAction: (PersonalDataEvent) -> Unit,
) {
    hideModalBottomSheet(scope, sheetState) { onOkClick(handleAction) }
}

private fun onOkClick(
    handleAction: (PersonalDataEvent) -> Unit,
) {
    // The close event is always sent before the ads-update event, one right after the other, to
    // the same handler.
    handleAction(PersonalDataEvent.CloseSelfEmployedSavedBottomSheet)
    handleAction(PersonalDataEvent.UpdateMyAdsAfterSettingsChanges)
}

private fun onCreateAdvertClick(
    handleAction: (PersonalDataEvent) -> Unit,
) {
    // Unlike the OK path, nothing here hides the sheet or sends CloseSelfEmployedSavedBottomSheet.
    // Only CreateAdvert reaches the handler, so closing the sheet is left to whatever handles that
    // event.
    handleAction(PersonalDataEvent.CreateAdvert)
}
