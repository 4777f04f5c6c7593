package by.zalrezo.feature.vas.limits.ui.packages.purchase.interactor

import by.zalrezo.vas.limits.integrations.LimitsIntegrations
import by.zalrezo.vas.limits.integrations.model.LimitsInfo
import io.reactivex.Single

class PackagePurchaseInteractor(
    private val limitsIntegrations: LimitsIntegrations
) {
    /**
     * Fetches the packages for one category id from the integrations, with no extra processing.
     */
    fun limitsPackages(categoryId: Long): Single<LimitsInfo> = limitsIntegrations.getLimitPackages(categoryId)
}
