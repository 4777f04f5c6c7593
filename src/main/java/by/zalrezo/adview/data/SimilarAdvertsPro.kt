/*
 * Builds a cold flow that emits one pro similar-adverts result, or completes empty for
 * real-estate, auto or ineligible adverts.
 */
package by.zalrezo.adview.data

import by.zalrezo.adview.data.interactor.SimilarAdvertsRepository
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.userinfo.backend.entity.AccountType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun AdvertRepository.similarAdvertsPro(
    advert: AdvertAV,
    checkFreePro: Boolean,
): Flow<SimilarAdvertsRepository.Result> {
    return flow {
        val realEstate = advert.isRealEstate
        val isAuto = advert.isAuto

        // With checkFreePro, a FREE_PRO account is required and missing user info counts as false;
        // otherwise any non-company advert qualifies.
        val showPro = if (checkFreePro) {
            currentUserInfo()?.accountType == AccountType.FREE_PRO
        } else {
            !advert.isCompanyAdvert
        }

        // The category exclusions apply in both modes, so a FREE_PRO user viewing an auto advert
        // still gets nothing.
        if (!showPro || realEstate || isAuto) {
            return@flow
        }

        val result = similarAdvertsRepository()
            .getCommonAdvertsPro(advert.id)
        emit(result)
    }
}
