/*
 * Exposes the LimitsIntegrations package lookup for one category as an RxJava Single. rxSingle
 * runs the block on subscription and delivers its result or error.
 */
package by.zalrezo.feature.vas.limits.ui.packages.purchase.interactor

import by.zalrezo.vas.limits.integrations.LimitsIntegrations
import limits.LimitsInfo
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class PackagePurchaseInteractor(
    private val limitsIntegrations: LimitsIntegrations
) {
    fun limitsPackages(categoryId: Long): Single<LimitsInfo> =
        rxSingle { limitsIntegrations.getLimitPackages(categoryId) }
}
