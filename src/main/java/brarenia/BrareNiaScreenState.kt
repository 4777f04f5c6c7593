/*
 * Immutable sessions screen state whose defaults describe the first load: pagination running, no
 * errors, empty session data and no action pending.
 */
package brarenia

import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import mvi.ViewState
import security.sessions.BrareNiaData

data class BrareNiaScreenState(
	val paginationLoading: Boolean = true,
	val paginationError: Boolean = false,
	val error: ZalrezoBackendException? = null,
	val sessionsData: BrareNiaData = BrareNiaData(),
	val actionLoading: Boolean = false
) : ViewState()
