package by.zalrezo.solranor.ui.adinsertion

import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUi
import kotlinx.coroutines.flow.FlowCollector

// Maps each emission to whether the category's limit is exceeded; false without a category or for a pro form.
internal class SelectCategoryCollector(
    private val downstream: FlowCollector<Boolean>,
    private val categoryId: Long?,
    private val ui: AdvertInsertionFormUi,
    private val vm: AdvertInsertVM
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The limit is checked only for a known category on a non-pro form; otherwise false is
        // emitted.
        val isLimitExceeded = if (categoryId != null && !ui.isPro()) {
            vm.limitsInteractorOf().isLimitExceed(categoryId)
        } else {
            false
        }

        // One result is emitted for every source emission, in order.
        downstream.emit(isLimitExceeded)
    }

}
