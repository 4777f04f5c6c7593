/*
 * Shows a filter's options as a chip group and turns each tap into a complete new value list for
 * onChipsChanged. Chip taps go through toggleFilterChip, which flips one value and, for
 * single-choice items, unchecks the rest. The group toggle goes through notifyChipsChanged, which
 * resends the unchanged values with the toggle's boolean.
 */
package filter.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.filter.ui.data.FilterItem.Chips as ChipsItem
import by.zalrezo.filter.ui.data.ParamCheckedValue
import taxonomy.ui.compose.FilterChip
import taxonomy.ui.compose.chipsGroup

@Composable
fun FilterChipsItem(
  item: ChipsItem,
  onChipsChanged: (List<ParamCheckedValue>, item: ChipsItem, enableDelayedPatch: Boolean) -> Unit,
) {
  // Single choice is enforced in toggleFilterChip through item.isMultiselect. A collapsed item
  // shows at most six chips and the group's toggle.
  chipsGroup(
    chips = item.values.map { value ->
      FilterChip(
        id = value.value,
        label = value.title,
        selected = value.isChecked
      )
    },
    onClick = { chip -> toggleFilterChip(item, onChipsChanged, chip) },
    isLimited = true,
    isExpanded = item.collapsed,
    onToggle = { notifyChipsChanged(onChipsChanged, item, it) },
    title = item.label,
    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
  )
}

private fun toggleFilterChip(
  item: ChipsItem,
  onChipsChanged: (List<ParamCheckedValue>, item: ChipsItem, enableDelayedPatch: Boolean) -> Unit,
  filterChip: FilterChip,
) {
  // The tapped chip is matched by its id, which is the value's value. If nothing matches,
  // changedValue is null: multiselect then keeps every value as it was, while single choice
  // unchecks all of them.
  val changedValue = item.values.firstOrNull { value ->
    value.value == filterChip.id
  }?.copy(
    isChecked = !filterChip.selected
  )

  val itemValues = if (item.isMultiselect) {
    item.values.map { value ->
      if (value.value != changedValue?.value) value else changedValue ?: value
    }
  } else {
    // Example: with A checked and B unchecked, tapping B yields A unchecked and B checked. Tapping
    // the already checked A instead yields both unchecked.
    item.values.map { value ->
      if (value.value != changedValue?.value) value.copy(isChecked = false) else changedValue ?: value
    }
  }

  onChipsChanged(itemValues, item, item.collapsed)
}

private fun notifyChipsChanged(
  onChipsChanged: (List<ParamCheckedValue>, item: ChipsItem, enableDelayedPatch: Boolean) -> Unit,
  item: ChipsItem,
  value: Boolean,
) {
  onChipsChanged(item.values, item, value)
}
