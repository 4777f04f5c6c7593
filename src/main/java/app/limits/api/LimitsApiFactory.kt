/*
 * Wraps LimitsApi.create so that a LimitsApi is built from the given CallFactoryProvider.
 */
package app.limits.api

import app.network2.CallFactoryProvider
import by.zalrezo.vas.limits.backend.LimitsApi

class LimitsApiFactory() {
    fun createLimitsApi(networkApi: CallFactoryProvider): LimitsApi = LimitsApi.create(networkApi)
}
