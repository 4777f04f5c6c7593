/*
 * Wires the purchase screen. PackagePurchaseInteractor wraps a LimitsIntegrations over the vas
 * backend LimitsApi. PackagePurchaseVM combines it with the categories interactor, the mediator
 * and the tracker.
 */
package by.zalrezo.feature.vas.limits.di

import by.zalrezo.category.interactor.CategoriesInteractor
import by.zalrezo.feature.vas.limits.analytics.VasLimitsTracker
import by.zalrezo.feature.vas.limits.ui.packages.purchase.PackagePurchaseVM
import by.zalrezo.feature.vas.limits.ui.packages.purchase.interactor.PackagePurchaseInteractor
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.vas.limits.backend.LimitsApi
import by.zalrezo.vas.limits.integrations.LimitsIntegrations
import by.zalrezo.core.common.coroutines.DispatcherProvider
import dagger.Module
import dagger.Provides

@Module
class LimitsPackagePurchaseModule {

    @PerFeature
    @Provides
    fun providesLimitsApi(networkApi: NetworkApi): LimitsApi {
        // This LimitsApi is the vas backend type, built through get rather than create.
        return LimitsApi.get(networkApi)
    }

    @PerFeature
    @Provides
    fun providesPackagePurchaseInteractor(networkApi: NetworkApi): PackagePurchaseInteractor {
        // Builds its own LimitsIntegrations from NetworkApi and does not take the one provided by
        // LimitsFeatureModule. The interactor is @PerFeature, so it is built once per component.
        return PackagePurchaseInteractor(LimitsIntegrations(LimitsApi.get(networkApi), DispatcherProvider()))
    }

    /**
     * Unscoped, so each map lookup constructs a new PackagePurchaseVM.
     */
    @Provides
    fun providesPackagePurchaseVM(
        packagePurchaseInteractor: PackagePurchaseInteractor,
        categoriesInteractor: CategoriesInteractor,
        mediator: Mediator,
        limitsTracker: VasLimitsTracker
    ): PackagePurchaseVM {
        return PackagePurchaseVM(
            packagePurchaseInteractor,
            categoriesInteractor,
            mediator,
            limitsTracker
        )
    }
}
