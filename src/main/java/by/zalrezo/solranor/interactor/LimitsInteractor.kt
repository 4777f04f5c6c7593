/*
 * Runs limit lookups for a category on the IO dispatcher, handing each call to the limits
 * integration.
 */
package by.zalrezo.solranor.interactor

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.vas.limits.integrations.LimitsIntegrations
import kotlinx.coroutines.withContext

class LimitsInteractor(
    private val limitsIntegration: LimitsIntegrations,
    private val dispatchers: DispatcherProvider
){
    /**
     * Keeps only the limitExceed flag from the available-slots response and drops the rest of it.
     */
    suspend fun isLimitExceed(categoryId: Long): Boolean = withContext(dispatchers.io){
        limitsIntegration.getAvailableLimitSlots(categoryId, "s").limitExceed
    }

    /**
     * Returns whatever getLimitPackages yields for the category, unchanged.
     */
    suspend fun limitsPackages(categoryId: Long) = withContext(dispatchers.io) {
        limitsIntegration.getLimitPackages(categoryId)
    }
}
