/*
 * Checks an SMS code against its code token and phone number on the IO dispatcher, and maps the
 * outcome to a VerificationResult. A backend exception is mapped directly. Any non-null value
 * counts as VerificationSuccess. Any other failure, or an empty success, is wrapped in
 * ZalrezoBackendException before mapping, so the caller only ever sees a VerificationResult.
 */
package by.zalrezo.code.ui.data

import app.result.valueOrNull
import by.zalrezo.code.data.LoginSmsRepositoryNew
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import error.mapping.BackendExceptionMapper
import kotlinx.coroutines.withContext
import verification.VerificationResult

class VerifySmsCodeUseCase(
    private val loginSmsRepository: LoginSmsRepositoryNew,
    private val smsVerificationErrorResultFormatter: BackendExceptionMapper,
    private val dispatchersProvider: DispatcherProvider
) {
    suspend fun execute(codeToken: String, code: String, phone: String): VerificationResult = withContext(dispatchersProvider.io) {
        val result = loginSmsRepository.verifySmsCode(codeToken, code, phone)

        // Only ZalrezoBackendException reaches the mapper directly. Other exceptions are wrapped
        // below first.
        when (val exception = result.exceptionOrNull()) {
            is ZalrezoBackendException -> {
                smsVerificationErrorResultFormatter.mapException(exception)
            }
            else -> {
                // Only the presence of a value is checked; its content is discarded.
                if (result.valueOrNull() != null) {
                    VerificationResult.VerificationSuccess
                } else {
                    // Any other failure or a missing value is wrapped so the formatter can handle it
                    val formattedException = ZalrezoBackendException(cause = (result.exceptionOrNull() ?: NullPointerException()))
                    smsVerificationErrorResultFormatter.mapException(formattedException)
                }
            }
        }
    }
}
