/*
 * Holds the survey sheet state, starting at the form, and showSuccess atomically replaces only the
 * modalSheet field with SUCCESS.
 */
package by.zalrezo.nps.ui

import by.zalrezo.core.android.arch.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class NpsPresenter : BaseViewModel() {

	val uiState = MutableStateFlow(NpsUiState())

	fun showSuccess() {
		uiState.update { state ->
			state.copy(modalSheet = NpsUiState.ModalSheet.SUCCESS)
		}
	}
}
