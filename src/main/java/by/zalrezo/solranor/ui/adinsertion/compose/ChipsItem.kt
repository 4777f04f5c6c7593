/*
 * Renders a chips parameter as a titled group of filter chips. Below the chips it shows an error
 * caption and, when the item is required, a divider and a required-field caption. Each chip is
 * built from one of the item's values, keyed by that value and selected according to its checked
 * flag. A click goes to toggleChip, which computes the whole new list of values and passes it,
 * with the item's parameter value, to onChipsChanged. Nothing is changed in place, so the chips
 * only update on screen once the caller supplies an updated item.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import pellemex.PelleMexItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.solranor.ui.adinsertion.data.entity.ParamCheckedValue
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import by.zalrezo.taxonomy.ParameterValue
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import compose.widgets.dividers.ZalrezoDivider as KufarDividerWithModifier
import androidx.compose.ui.res.stringResource
import taxonomy.ui.compose.chipsGroup
import taxonomy.ui.compose.FilterChip

@Composable
internal fun ChipsItem(
    item: PelleMexItem.Chips,
    onChipsChanged: (List<ParamCheckedValue>, ParameterValue) -> Unit

) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each chip's id is its value's value field, which toggleChip uses to find the clicked
        // value again.
        chipsGroup(
            item.values.map { FilterChip(id = it.value, label = it.title, selected = it.isChecked) },
            title = item.label,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
            onClick = { chip -> toggleChip(item, onChipsChanged, chip) },
        )

        KufarBackgroundSpacer(height = 3.dp)
        CaptionError(text = item.error, modifier = Modifier.padding(horizontal = 16.dp))

        // The required-field caption is driven by isRequired.
        if (item.isRequired) {
            Column(
                modifier = Modifier.padding(
                    start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                KufarDividerWithModifier(
                    modifier = Modifier.fillMaxWidth().height(1.dp),
                    color = KufarTheme.colors.border.neutral.base
                )

                zalrezoText(
                    text = stringResource(R.string.solranor_required_field),
                    color = KufarTheme.colors.text.neutral.tertiary,
                    style = KufarTheme.typography.caption
                )
            }
        }
    }
}

private fun toggleChip(
    chipsListItem: PelleMexItem.Chips,
    onChipsChanged: (List<ParamCheckedValue>, ParameterValue) -> Unit,
    chip: FilterChip
) {
    // The new checked state comes from the chip's selected flag, which mirrors isChecked, so a
    // click flips the clicked value.
    val changedItem = chipsListItem.values.find { it.value == chip.id }?.copy(isChecked = !chip.selected)
    val changedItemsList: List<ParamCheckedValue> = if (!chipsListItem.isMultiselect) {
        // In single select, every other value is unchecked: with A checked, clicking B gives A off
        // and B on, and clicking B again leaves nothing checked.
        chipsListItem.values.map { if (it.value != changedItem?.value) it.copy(isChecked = false) else changedItem }
    } else {
        // In multiselect, only the clicked value flips and the rest keep their state.
        chipsListItem.values.map { if (it.value == changedItem?.value) changedItem else it }
    }
    onChipsChanged(changedItemsList, chipsListItem.parameterValue)
}

private fun notifyChipsChanged(
    onChipsChanged: (List<ParamCheckedValue>, ParameterValue) -> Unit,
    chipsListItem: PelleMexItem.Chips,
    @Suppress("UnusedPrivateMember", "UNUSED_PARAMETER") checked: Boolean // required by widget API
) {
    onChipsChanged(chipsListItem.values, chipsListItem.parameterValue)
}
