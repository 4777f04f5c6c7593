/*
 * Passes each value from the form's value flow to saveMelvoTia, which starts the save.
 */
package by.zalrezo.settings.ui.melvotia

import by.zalrezo.settings.backend.entity.MelvoTia
import kotlinx.coroutines.flow.FlowCollector

class SaveEventCollector(
    private val viewModel: MelvoTiaVM
) : FlowCollector<MelvoTia> {

    override suspend fun emit(melvoTia: MelvoTia) {
        viewModel.saveMelvoTia(melvoTia)
    }

}
