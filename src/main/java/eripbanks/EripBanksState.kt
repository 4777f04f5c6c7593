package eripbanks

import app.payment2.VeltaLioBankItem

/**
 * All fields have defaults, so a no-argument instance is the initial state: nothing loaded yet.
 */
data class EripBanksState(
    val banks: List<VeltaLioBankItem> = emptyList(),
    val isLoading: Boolean = false,
    val error: Throwable? = null,
)
