/*
 * Turns each emitted parent category id into MapVM's category flag: the flag is true for any id
 * other than 25000, null included.
 */
package by.zalrezo.map.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CategoryChangesCollector(private val vm: MapVM) : FlowCollector<Long?> {

    override suspend fun emit(value: Long?) {
        updateCategoryFlag(value)
    }

    private fun updateCategoryFlag(category: Long?) {
        vm.categoryFlag().update { category != 25000L }
    }
}
