package contract

import mvi.ViewState

/**
 * The password recovery screen: isLoading is set while the reset link is being requested.
 */
data class ForgetPasswordUiState(
    val isLoading: Boolean = false,
) : ViewState()
