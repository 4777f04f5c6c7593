/*
 * Turns each re-type chip into a generic filter chip keyed by its type's ordinal and shows them as
 * a padded chips group. A clicked chip is mapped back to its re-type chip.
 */
package filter.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.filter.ui.data.FilterItem
import taxonomy.ui.compose.chipsGroup
import taxonomy.ui.compose.FilterChip

@Composable
fun FilterReTypeChips(
    item: FilterItem.ReTypeChips,
    onReTypeChipSelected: (FilterItem.ReTypeChips.ReTypeChip) -> Unit,
) {
    val filterChips = item.chips.map { chip ->
        FilterChip(
            id = chip.type.ordinal.toString(),
            label = stringResource(chip.type.labelRes),
            selected = chip.isSelected,
        )
    }

    // The id is parsed back to the ordinal, so "2" becomes 2. An id that isn't a number or matches
    // no chip gives no callback.
    chipsGroup(
        chips = filterChips,
        onClick = { selectedChip ->
            val selectedReTypeChip = item.chips
                .find { it.type.ordinal == selectedChip.id.toIntOrNull() }
            selectedReTypeChip?.let { onReTypeChipSelected(it) }
        },
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
    )
}
