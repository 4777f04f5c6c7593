/*
 * Gives the promo stream for the current user. Cache changes are merged with the global auth event
 * bus. An auth event resets the cache's rotation position and is dropped. Data emissions are
 * filtered by each block's show types against the local account and sign-in state, and their
 * position is wrapped to the filtered size. Progress passes through unchanged.
 */
package by.zalrezo.promo.data

import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.promo.backend.entities.Promo
import by.zalrezo.re.auth.session.event.AuthEvent
import by.zalrezo.re.auth.session.event.AuthEventsBus
import by.zalrezo.re.core.auth.AuthorizationApi

import io.reactivex.Observable

import javax.inject.Inject

class PromoRepository @Inject constructor(
    private val authorization: AuthorizationApi,
    private val accountInteractor: AccountInteractor,
    private val promoCache: PromoCache
) {

    fun changes(): Observable<PromoCache.PromoData> = promoCache.changes()
        .map { it as Any }
        .mergeWith(AuthEventsBus.provideBus())
        .filter { event ->
            if (event is AuthEvent) {
                // The auth event itself is not emitted, so the reset position shows up only on the
                // cache's next emission.
                promoCache.clearPosition()
                false
            } else {
                event is PromoCache.PromoData
            }
        }
        .map {
            // Filtering runs on every emission and reads the account and sign-in state at that
            // moment, not when subscribing.
            if (it is PromoCache.PromoData.Data) {
                val promoBlocks = filterPromoBlocks(it.values)

                // The position wraps onto the filtered list: position 7 with 3 blocks gives 1, and
                // an empty list gives 0 so there is no modulo by zero.
                PromoCache.PromoData.Data(
                    promoBlocks,
                    if (promoBlocks.isEmpty()) 0 else it.position % promoBlocks.size
                )
            } else {
                // Only PromoData reaches this point, and anything that is not Data is cast to
                // Progress.
                it as PromoCache.PromoData.Progress
            }
        }

    fun updatePromoPosition() {
        promoCache.updatePromoPosition()
    }

    /**
     * A block is kept if any of its show types matches. COMPANY needs a signed-in company account,
     * PRIVATE a signed-in non-company account, and NOT_AUTHORIZED no sign-in. UNKNOWN or an empty
     * list never matches, and the original order is kept.
     */
    private fun filterPromoBlocks(blocks: List<Promo>): List<Promo> = with(accountInteractor.getLocalAccount()) {
        val accountType = isCompany
        val isSignIn = authorization.isSignIn()

        val filteredBlocks = ArrayList<Promo>()

        blocks.forEach { promoBlock ->
            if (promoBlock.showType.any { showType ->
                    showType == Promo.AccountType.COMPANY && accountType && isSignIn
                    || showType == Promo.AccountType.PRIVATE && !accountType && isSignIn
                    || showType == Promo.AccountType.NOT_AUTHORIZED && !isSignIn
                }
            ) {
                filteredBlocks.add(promoBlock)
            }
        }

        return filteredBlocks
    }

}
