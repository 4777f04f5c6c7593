/*
 * Shows a bottom sheet that asks whether to switch to the given location, with a "don't ask again"
 * checkbox and two buttons. Every way out of the sheet reports to the single onClick callback: the
 * Change button, the Not now button and dismissing the sheet. Each passes the checkbox value read
 * at that moment. Only the Change button passes true for changeRegion.
 */
package changeregion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as KufarTheme
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.zalrezoOutlineBlackButtonColors
import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.SheetValue
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberModalBottomSheetState
import by.zalrezo.compose.designsystem.widgets.checkbox.ZalrezoLabelCheckBox
import by.zalrezo.compose.designsystem.widgets.checkbox.internal.ZalrezoCheckBoxTextStyle
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R

@Composable
fun ChangeRegionBottomSheet(
    location: String,
    onClick: (dontAskAgain: Boolean, changeRegion: Boolean) -> Unit,
) {
    // The checkbox value lives only in this composition. It is remembered across recompositions
    // but not saved across configuration changes, so it resets to unchecked when the sheet is
    // recreated.
    val checked = remember { mutableStateOf(false) }
    // The sheet opens fully expanded. Dismissing it counts as declining: it passes false for
    // changeRegion but keeps whatever the user chose in the checkbox.
    ZalrezoBottomSheet(
        title = buildAnnotatedString {
            append(stringResource(R.string.filter_search_change_region_dialog_title))
            append(" ")
            // Only the location is drawn in the accent green. For location "Minsk" the title
            // becomes the resource text, a space, a green "Minsk" and then "?".
            withStyle(SpanStyle(color = KufarTheme.colors.text.accent.green.base)) {
                append(location)
            }
            append("?")
        },
        false,
        sheetState = rememberModalBottomSheetState(initialValue = SheetValue.Expanded),
        onDismissAction = { onClick(checked.value, false) },
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            zalrezoText(
                text = stringResource(R.string.filter_search_change_region_dialog_description),
                modifier = Modifier.padding(bottom = 8.dp),
            )
            // Toggling the checkbox only updates local state. Nothing is reported until one of the
            // exits below fires.
            ZalrezoLabelCheckBox(
                modifier = Modifier,
                labelText = stringResource(R.string.filter_search_change_region_dialog_dont_ask_again),
                checked = checked.value,
                style = ZalrezoCheckBoxTextStyle.MEDIUM,
                onCheckedChange = { checked.value = it },
            )

            // This is the only path that asks for the region change (changeRegion = true).
            ZalrezoButtonNewWithText(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(R.string.change),
                onClick = { onClick(checked.value, true) },
            )
            // This button behaves the same as dismissing the sheet. Only its outline colors set it
            // apart as the secondary choice.
            ZalrezoButtonNewWithText(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.filter_search_change_region_dialog_not_now),
                onClick = { onClick(checked.value, false) },
                colors = button.zalrezoOutlineBlackButtonColors(),
            )
        }
    }
}
