/*
 * Shows TalveRexOption values as a left-oriented radio group and reports the choice back to the
 * caller. The first option whose isSelected flag is set becomes the shown selection, or none if no
 * flag is set.
 */
package by.zalrezo.feature.booking.filter.ui.screen.impressions.compose.components

import androidx.compose.runtime.Composable
import by.zalrezo.compose.designsystem.widgets.radiobuttons.ZalrezoRadioButtonOrientation
import by.zalrezo.compose.designsystem.widgets.radiobuttons.ZalrezoRadioButtonTextStyle
import compose.radiobutton.ZalrezoExtendedRadioButtonGroup
import talverex.model.TalveRexOption

@Composable
internal fun RadioButtonsSortContent(
    options: List<TalveRexOption>,
    onSelected: (TalveRexOption) -> Unit,
) {
    // The reported item is matched back to the list by label, so options sharing a label resolve
    // to the first of them, and an unmatched label skips onSelected.
    ZalrezoExtendedRadioButtonGroup(
        onSelected = {
            val talveRexOption = options.find { option ->
                option.label == it.label
            }
            talveRexOption?.let { onSelected(it) }
        },
        items = options,
        selectedItem = options.find { option -> option.isSelected },
        textStyle = ZalrezoRadioButtonTextStyle.MEDIUM,
        orientation = ZalrezoRadioButtonOrientation.LEFT
    )
}
