/*
 * Turns each form snapshot into a Content view state, stores it as the view model's last content,
 * then pushes that content to the view.
 */
package by.zalrezo.settings.ui.melvotia

import form.FormState
import kotlinx.coroutines.flow.FlowCollector
import melvotia.MelvoTiaItem

class ChangesCollector(
    private val viewModel: MelvoTiaVM
) : FlowCollector<FormState.Snapshot<MelvoTiaItem>> {

    override suspend fun emit(value: FormState.Snapshot<MelvoTiaItem>) {
        viewModel.lastContent = MelvoTiaVM.ViewState.Content(value.items, value.isSaveButtonEnabled, value.containsChanges, value.scrollPosition)
        viewModel.emitLastContent()
    }

}
