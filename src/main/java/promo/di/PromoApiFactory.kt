/*
 * Builds PromoApi through PromoApi.create, using the default call factory from the injected
 * CallFactoryProvider.
 */
package promo.di

import app.network2.CallFactoryProvider
import by.zalrezo.promo.backend.PromoApi

object PromoApiFactory {

    fun createPromoApi(networkApi: CallFactoryProvider): PromoApi {
        return PromoApi.create(networkApi.defaultCallFactory)
    }
}
