/*
 * Which sheet the survey shows: the form first, then success.
 */
package by.zalrezo.nps.ui

data class NpsUiState(
	val modalSheet: ModalSheet = ModalSheet.FORM,
) {
	enum class ModalSheet {
		FORM,
		SUCCESS
	}
}
