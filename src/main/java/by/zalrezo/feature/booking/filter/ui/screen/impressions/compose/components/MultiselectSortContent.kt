/*
 * Renders a full-width checkbox group with medium text, padded 16 dp at the start, end and bottom,
 * and passes whichever item the group reports as tapped straight to onSelectItem.
 */
package by.zalrezo.feature.booking.filter.ui.screen.impressions.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkbox.CheckBoxItem
import by.zalrezo.compose.designsystem.widgets.checkbox.ZalrezoCheckBoxGroup
import by.zalrezo.compose.designsystem.widgets.checkbox.internal.ZalrezoCheckBoxTextStyle

/**
 * The function keeps no remembered state of its own; it only forwards the reported item to the
 * caller.
 */
@Composable
internal fun MultiselectSortContent(
    checkBoxList: List<CheckBoxItem>,
    onSelectItem: (CheckBoxItem) -> Unit,
) {
    ZalrezoCheckBoxGroup(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        style = ZalrezoCheckBoxTextStyle.MEDIUM,
        options = checkBoxList,
    ) { sortImpressionOption ->
        onSelectItem(sortImpressionOption)
    }
}
