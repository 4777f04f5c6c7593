/*
 * Builds the category stack for the chooser screen: CategoryApi feeds CategoriesInteractor, which
 * feeds CategoryChooserVM. CategoriesInteractor is @PerFeature, so this one instance is also what
 * LimitsPackagesModule and LimitsPackagePurchaseModule receive.
 */
package by.zalrezo.feature.vas.limits.di

import by.zalrezo.category.backend.CategoryApi
import by.zalrezo.category.interactor.CategoriesInteractor
import by.zalrezo.feature.vas.limits.ui.category.CategoryChooserVM
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.SchedulersProvider
import dagger.Module
import dagger.Provides

/**
 * Module for category chooser screen
 */
@Module
internal class LimitsCategoriesModule {

    @PerFeature
    @Provides
    fun providesCategoryApi(networkApi: NetworkApi): CategoryApi {
        // Shares the call factory of the host's NetworkApi.
        return CategoryApi.create(networkApi.callFactory)
    }

    @PerFeature
    @Provides
    fun providesCategoriesInteractor(categoryApi: CategoryApi): CategoriesInteractor {
        return CategoriesInteractor(categoryApi)
    }

    /**
     * Unscoped, so each request builds a new CategoryChooserVM around the shared interactor.
     */
    @Provides
    fun providesCategoryChooserVM(
        schedulersProvider: SchedulersProvider,
        categoriesInteractor: CategoriesInteractor
    ): CategoryChooserVM {
        return CategoryChooserVM(
            schedulersProvider = schedulersProvider,
            categoriesInteractor = categoriesInteractor
        )
    }
}
