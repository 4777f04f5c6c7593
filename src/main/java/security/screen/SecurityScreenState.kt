/*
 * Holds an immutable snapshot of the security screen's state.
 */
package security.screen

import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.sharedmodels.entity.SpanContent
import mvi.ViewState
import security.SecuritySession

/**
 * The defaults describe a first load: the screen is loading, no action is running, MFA is off and
 * there are no errors.
 */
data class SecurityScreenState(
    val screenLoading: Boolean = true,
    val actionLoading: Boolean = false,
    val mfaEnabled: Boolean = false,
    val shortBrareNia: List<SecuritySession> = emptyList(),
    val error: ZalrezoBackendException? = null,
    val passwordError: SpanContent? = null,
) : ViewState()
