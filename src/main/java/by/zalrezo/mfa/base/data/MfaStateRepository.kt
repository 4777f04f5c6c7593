/*
 * Reads and changes the account MFA flag through MfaApi, and runs the read and setMfa on the io
 * dispatcher from DispatcherProvider. mfaEnabled returns a Result of the flag. setMfa folds its
 * outcome into the sealed State, so callers can tell a BackendSpanException apart from other
 * failures.
 */
package by.zalrezo.mfa.base.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.BackendSpanException
import by.zalrezo.core.network.ktx.networkResultSpan
import by.zalrezo.mfa.base.backend.MfaApi
import by.zalrezo.mfa.base.backend.entities.MfaEnabledRequest
import kotlinx.coroutines.withContext
import javax.inject.Inject
import result.fold

class MfaStateRepository @Inject constructor(
    private val dispatchersProvider: DispatcherProvider,
    private val api: MfaApi
) {

    sealed class State {

        data class Data(
            val isEnabled: Boolean
        ) : State()

        data class Error(
            val error: Throwable
        ) : State()

        class SpanError(
            val exception: BackendSpanException
        ) : State()
    }

    suspend fun mfaEnabled(): Result<Boolean> =
        withContext(dispatchersProvider.io) {
            // mapCatching pulls the flag from the response and keeps a failed call as a failure.
            api.getMfaEnabledState().mapCatching { it.isEnabled }
        }

    /**
     * setupMfa returns a bare response and throws on failure. The fold then maps success to Data
     * and sorts a failure into SpanError or Error by its type.
     */
    suspend fun setMfa(enabled: Boolean): State = networkResultSpan(dispatchersProvider.io) {
        api.setupMfa(mapOf("enabled" to enabled)).isEnabled
    }
        .fold(
            { State.Data(it) },
            { if (it is BackendSpanException) State.SpanError(it) else State.Error(it) }
        )

    /**
     * Unlike the other two methods, this call runs on the caller's context with no withContext
     * switch.
     */
    @Suppress("unused")
    suspend fun setMfaEnabled(enabled: Boolean): Result<Boolean> =
        api.setMfaEnabledState(MfaEnabledRequest(isEnabled = enabled)).mapCatching { it.isEnabled }
}
