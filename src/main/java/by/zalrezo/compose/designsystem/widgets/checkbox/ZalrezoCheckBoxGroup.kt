/*
 * Renders a vertical list of labelled checkboxes from a local copy of options, not from options
 * directly. A tap on a row rebuilds that list by toggling the tapped item and, in single-select
 * mode, clearing the others. It then calls onSelectItem.
 */
package by.zalrezo.compose.designsystem.widgets.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import app.checkbox.CheckBoxItem

import by.zalrezo.compose.designsystem.widgets.checkbox.internal.ZalrezoCheckBoxTextStyle

import dimens.ZalrezoSpacing

@Composable
fun ZalrezoCheckBoxGroup(
    modifier: Modifier = Modifier,
    options: List<CheckBoxItem>,
    style: ZalrezoCheckBoxTextStyle = ZalrezoCheckBoxTextStyle.SMALL,
    isMultiselect: Boolean = true,
    onSelectItem: (item: CheckBoxItem) -> Unit
) {
    // This is remembered without a key, so the group keeps the list from its first composition. A
    // different options list passed later does not replace it.
    var optionState by remember { mutableStateOf(options) }
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(ZalrezoSpacing.listItemSpacing)
    ) {
        items(optionState) { item ->
            ZalrezoLabelCheckBox(
                labelText = item.label,
                checked = item.isSelect,
                style = style,
                enabled = item.isActive,
                token = item.colorSchemeToken,
                error = item.isError,
                onCheckedChange = {
                    // In single-select mode every other option is cleared
                    optionState = optionState.map {
                        // onSelectItem gets the item captured before this map, so its isSelect
                        // still holds the value from before the tap.
                        when {
                            // Tapping the same item again restores its old selection. Its error
                            // flag is cleared on the first tap and stays cleared.
                            it.id == item.id -> it.copy(isSelect = !it.isSelect, isError = false)
                            // For example, in single-select with A selected, tapping B gives A
                            // false and B true. Tapping B again leaves nothing selected. In
                            // multiselect mode, the other items keep their values.
                            !isMultiselect -> it.copy(isSelect = false)
                            else -> it
                        }
                    }
                    onSelectItem(item)
                }
            )
        }
    }
}
