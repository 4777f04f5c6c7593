/*
 * Turns a Unit flow into a Boolean flow, where each source emission yields one limit flag from
 * SelectCategoryCollector, which is false when categoryId is null or the form is pro.
 */
package by.zalrezo.solranor.ui.adinsertion

import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectCategoryFlow(
    private val source: Flow<Unit>,
    private val categoryId: Long?,
    private val ui: AdvertInsertionFormUi,
    private val vm: AdvertInsertVM
) : Flow<Boolean> {
    /**
     * The source is collected anew on every collect call, so each collector runs its own limit
     * checks.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            SelectCategoryCollector(
                downstream = collector,
                categoryId = categoryId,
                ui = ui,
                vm = vm
            )
        )
    }

}
