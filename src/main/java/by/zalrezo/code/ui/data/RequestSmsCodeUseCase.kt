/*
 * Requests an SMS code for a phone number on the IO dispatcher and turns the repository's result
 * into a VerificationResult. A backend exception goes straight to the mapper. A returned token
 * becomes ResendCodeSuccess. Any other failure, or a success with no token, is wrapped in
 * ZalrezoBackendException so that the same mapper builds the error result.
 */
package by.zalrezo.code.ui.data

import app.result.valueOrNull
import by.zalrezo.code.data.LoginSmsRepositoryNew
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import error.mapping.BackendExceptionMapper
import kotlinx.coroutines.withContext
import verification.VerificationResult

class RequestSmsCodeUseCase(
    private val loginSmsRepository: LoginSmsRepositoryNew,
    private val smsVerificationErrorResultFormatter: BackendExceptionMapper,
    private val dispatchersProvider: DispatcherProvider
) {
    /**
     * Runs on the IO dispatcher, so callers may invoke it from any coroutine context.
     */
    suspend fun execute(phone: String): VerificationResult = withContext(dispatchersProvider.io) {
        val result = loginSmsRepository.requestCode(phone, false)

        // exceptionOrNull is null on success, so a successful result always falls to the else
        // branch.
        when (val exception = result.exceptionOrNull()) {
            is ZalrezoBackendException -> {
                smsVerificationErrorResultFormatter.mapException(exception)
            }
            else -> {
                val resultToken = result.valueOrNull()
                // A success whose value is null reaches this branch with no exception, so a new
                // NullPointerException becomes the cause of the wrapper.
                if (resultToken != null) {
                    VerificationResult.ResendCodeSuccess(resultToken)
                } else {
                    // Any other failure or a missing token is wrapped so the formatter can handle it
                    val formattedException = ZalrezoBackendException(cause = (result.exceptionOrNull() ?: NullPointerException()))
                    smsVerificationErrorResultFormatter.mapException(formattedException)
                }
            }
        }
    }
}
