/*
 * Suspend lambda for a property-type chip. Tapping a selected chip clears the type parameter.
 * Otherwise, inside a filter editor, it writes the parameters for the chip's type and then emits a
 * change.
 */
package by.zalrezo.filter.ui.filters

import by.zalrezo.filter.Filter
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.filter.ui.data.FilterItem.ReTypeChips.ReType

internal class SelectReTypeLambda(
    private val reTypeChip: FilterItem.ReTypeChips.ReTypeChip
) : suspend (Filter) -> Unit {
    override suspend fun invoke(filter: Filter) {
        // The deselect path sets type to null directly on the filter, without the editor block and
        // its emitChange.
        if (reTypeChip.isSelected) {
            filter.setParameter("type", null, true, false)
        } else {
            filter.buildFilterEditor {
                when (reTypeChip.type) {
                    // BUY calls setParameter on the filter itself rather than the editor receiver,
                    // with both flags false.
                    ReType.BUY -> filter.setParameter("type", "sell", false, false)
                    ReType.RENT -> {
                        setParameter("type", "let")
                        setParameter("rental_type", "3")
                        setParameter("house_rent_period", "10")
                        setParameter("rent_type", "1")
                    }
                    ReType.BED -> {
                        setParameter("type", "let")
                        setParameter("rental_type", "1")
                    }
                }
                emitChange()
            }
        }
    }
}
