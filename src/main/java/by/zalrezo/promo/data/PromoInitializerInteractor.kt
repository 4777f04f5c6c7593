package by.zalrezo.promo.data

import by.zalrezo.promo.backend.PromoApi
import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.fold

import javax.inject.Inject

class PromoInitializerInteractor @Inject constructor(
    private val dispatchersProvider: DispatchersProvider,
    private val promoApi: PromoApi,
    private val promoCache: PromoCache
) {

    /**
     * Loads promo blocks once; a cache that is already initialized skips the network call
     * entirely.
     */
    suspend fun initialize() {
        if (promoCache.isInitialized()) return

        val resultState = result(dispatchersProvider.io) {
            promoApi.getPromoBlocks()
        }

        // On failure the cache gets default data, so it is marked as filled either way and later
        // calls do not retry.
        fold(resultState, { promoCache.setData(it) }, { promoCache.setDefaultData() })
    }

}
