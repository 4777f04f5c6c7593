/*
 * Shows a bottom-sheet list with one selectable row per Gender entry, and matches rows to the
 * current choice by position in Gender.entries. The outer function walks the entries and hands
 * each index to GenderRow, which picks a label and draws a card with a radio button. Picking a row
 * sends SelectGender with that index to handleAction. It then passes the remembered scope and
 * sheetState to hideModalBottomSheet, whose callback sends CloseGenderPickerBottomSheet.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.hideModalBottomSheet
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import by.zalrezo.userinfo.backend.entity.Gender
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarMaxWidthDivider
import app.personaldata.settings.PersonalDataEvent
import compose.radiobutton.ZalrezoRadioButton
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
public fun PersonalDataBottomSheetGenderContent(
    selectedGender: Int,
    sheetState: SheetState,
    handleAction: (PersonalDataEvent) -> Unit,
) {
    // Remembered across recompositions and reused by every row's selection callback.
    val scope = rememberCoroutineScope()

    Column {
        KufarBackgroundSpacer(height = 4.dp)
        // Only the index is used; it is both the value reported in SelectGender and the value
        // compared with selectedGender.
        Gender.entries.forEachIndexed { index, _ ->
            GenderRow(
                genderIndex = index,
                selectedIndex = selectedGender,
                onSelect = {
                    // Report the choice, then close the sheet once it is hidden
                    handleAction(PersonalDataEvent.SelectGender(index))
                    hideModalBottomSheet(scope, sheetState) { handleAction(PersonalDataEvent.CloseGenderPickerBottomSheet) }
                },
            )
            // Dividers go only between rows: with three entries, indices 0 and 1 get one and index
            // 2 does not.
            if (index != Gender.entries.size - 1) {
                KufarMaxWidthDivider(Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}

@Composable
private fun GenderRow(
    genderIndex: Int,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
) {
    val text = stringResource(
        id = when (genderIndex) {
            Gender.MALE.ordinal -> R.string.settings_personal_data_gender_male
            Gender.FEMALE.ordinal -> R.string.settings_personal_data_gender_female
            else -> R.string.settings_personal_data_gender_undefined
        },
    )
    val textColor = KufarTheme.colors.text.neutral.primary
    // The card and the radio button both call onSelect with the same index, so a tap anywhere on
    // the row selects it.
    ZalrezoCard(
        modifier = Modifier.fillMaxWidth(),
        enabled = true,
        onClick = { onSelect(genderIndex) },
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                zalrezoText(
                    modifier = Modifier.weight(1f),
                    text = text,
                    color = textColor,
                )
                ZalrezoRadioButton(
                    selected = genderIndex == selectedIndex,
                    onClick = { onSelect(genderIndex) },
                )
            }
        }
    }
}
