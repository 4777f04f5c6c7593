/*
 * Fetches VAS product recommendations for the user's own advert and maps each product with the
 * formatter. All five conditions must hold: the user is logged in, the category is known, the
 * advert is marked as the user's, the account type is private, and the experiment toggle is on.
 * Otherwise, or when the backend fails, the result holds an empty list.
 */
package by.zalrezo.adview.data.interactor

import app.account.AccountInfo
import auth4.LoginHandler
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.searchapi.backend.entity.Advert
import by.zalrezo.vasapi.repository.vas.VasRepository
import adview.model.VasRecommendationItem
import app.presentation.VasProductMapper
import app.result.valueOrNull

class GetVasRecommendationUseCase(
    private val vasRepository: VasRepository,
    private val formatter: VasProductMapper,
    private val authApi: LoginHandler,
    private val accountInfo: AccountInfo
) {

    suspend fun loadVasRecommendation(advert: Advert?): VasRecommendationResult {
        val categoryId = advert?.categoryId
        val isMyAdvert = advert?.isMy ?: false
        // The toggle is read on every call, so a change to the experiment takes effect without
        // creating a new instance.
        val isExperimentEnabled = FeatureToggles.AV_VAS_RECOMMENDATION_EXPERIMENT.isExperiment
        if (authApi.isLoggedIn() && categoryId != null && isMyAdvert && accountInfo.accountType.isPrivate() &&
            isExperimentEnabled
        ) {
            val recommendations = vasRepository
                .getVasRecommendation(categoryId)
                .mapCatching { response -> response.products.map { formatter.toVasItem(it) } }
            // Backend errors and missing data fall back to an empty list
            if (recommendations.exceptionOrNull() !is ZalrezoBackendException) {
                recommendations.valueOrNull()?.let { return VasRecommendationResult(it) }
            }
        }

        return VasRecommendationResult(emptyList())
    }

    data class VasRecommendationResult(val recommendations: List<VasRecommendationItem>) {
        override fun toString() = "Data(recommendations=$recommendations)"
    }
}
