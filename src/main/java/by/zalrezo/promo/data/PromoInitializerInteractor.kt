/*
 * Fills the promo cache from the backend at most once while the cache reports itself initialized.
 * When it is not, promo blocks are fetched on the IO dispatcher. Each menu block is converted to a
 * Promo and stored. If either the call or the response fold takes its failure branch, the cache
 * gets its default data instead.
 */
package by.zalrezo.promo.data

import by.zalrezo.promo.backend.PromoApi
import by.zalrezo.promo.backend.entities.MenuPromo
import by.zalrezo.promo.backend.entities.Promo
import by.zalrezo.promo.backend.entities.PromoText
import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.fold

import javax.inject.Inject

class PromoInitializerInteractor @Inject constructor(
    private val dispatchersProvider: DispatchersProvider,
    private val promoApi: PromoApi,
    private val promoCache: PromoCache
) {

    suspend fun initialize() {
        // Repeated calls return here without a network request once the cache says it is
        // initialized.
        if (promoCache.isInitialized()) return

        // The API call runs on the IO dispatcher, and its outcome comes back wrapped for the fold
        // below.
        val resultState = result(dispatchersProvider.io) {
            promoApi.getPromoBlocks()
        }

        // In the success path every block goes through toPromo, where a show type whose name
        // matches no AccountType becomes UNKNOWN and a missing colour becomes null.
        resultState.fold(
            { response -> response.fold({ promoCache.setData(it.map(::toPromo)) }, { promoCache.setDefaultData() }) },
            { promoCache.setDefaultData() }
        )
    }

    // The API now sends menu blocks (text and colour apart); the cache keeps them as Promo.
    private fun toPromo(menuPromo: MenuPromo) = Promo(
        id = menuPromo.id,
        iconUrl = menuPromo.iconUrl,
        title = PromoText(menuPromo.title, menuPromo.titleColor?.color),
        description = PromoText(menuPromo.description, menuPromo.descriptionColor?.color),
        action = PromoText(menuPromo.action, menuPromo.actionColor?.color),
        color = menuPromo.backgroundColor?.color,
        isNew = menuPromo.isNew,
        actionData = menuPromo.actionData,
        showType = menuPromo.showType.map { type ->
            Promo.AccountType.entries.firstOrNull { it.name == type.name } ?: Promo.AccountType.UNKNOWN
        }
    )

}
