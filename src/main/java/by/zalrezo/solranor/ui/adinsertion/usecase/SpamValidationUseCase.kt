/*
 * Asks the repository whether an ad's subject and body look like spam for a category, on the
 * single IO dispatcher, and returns the prediction's spam flag.
 */
package by.zalrezo.solranor.ui.adinsertion.usecase

import by.zalrezo.solranor.backend.AdvertInsertionFormRepository
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import kotlinx.coroutines.withContext

class SpamValidationUseCase(
    private val repository: AdvertInsertionFormRepository,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * Null arguments are passed to the repository unchanged.
     */
    suspend operator fun invoke(subject: String?, body: String?, category: Long?): Boolean =
        withContext(dispatcherProvider.dispatcherSingleIO) {
            val result = repository.validateSpam(subject, body, category)
            // True on success and on a failure that is not a ZalrezoBackendException; in that
            // failure case getOrNull is null, so the result is still false.
            if (result.exceptionOrNull() as? ZalrezoBackendException == null) {
                val response = result.getOrNull()
                if (response != null) {
                    return@withContext response.prediction.isSpam
                }
                ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
            }
            // Backend errors and missing responses count as not spam
            false
        }
}
