package app.successscreen

import mvi.ViewState

/**
 * Success screen view state that starts in loading, with empty texts and no toolbar or close
 * button.
 */
data class SuccessScreenState(
    val loading: Boolean = true,
    val toolbar: String? = null,
    val title: String = "",
    val successButtonText: String = "",
    val closeButtonText: String? = null,
    ) : ViewState()
