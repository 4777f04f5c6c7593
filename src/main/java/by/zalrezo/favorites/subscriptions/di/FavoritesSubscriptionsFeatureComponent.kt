/*
 * Declares the feature-scoped Dagger graph for the saved-subscriptions screen. It combines
 * FavoritesSubscriptionsFeatureDependencies with this package's module and view-model bindings
 * plus AccountModule and RibbonsModule. The companion holds one process-wide instance: initAndGet
 * builds it once, and get throws NullPointerException until that has happened. The field shares
 * its name with the one in FavoritesFeatureComponent but is separate, so the two graphs are built
 * and stored independently.
 */
package by.zalrezo.favorites.subscriptions.di

import by.zalrezo.account.di.AccountModule
import by.zalrezo.favorites.subscriptions.ui.FavoritesSubscriptionsFragment
import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.filter.Filters
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.ribbons.di.RibbonsModule
import by.zalrezo.search.moshi.AdsMoshiProvider

import dagger.Component

@PerFeature
@Component(
        dependencies = [FavoritesSubscriptionsFeatureDependencies::class],
        modules = [FavoritesSubscriptionsModule::class, ViewModelsModule::class, AccountModule::class, RibbonsModule::class]
)
abstract class FavoritesSubscriptionsFeatureComponent {

    companion object {

        private var favoritesFeatureComponent: FavoritesSubscriptionsFeatureComponent? = null

        /**
         * Only the first call's dependencies are used; arguments on later calls are ignored and
         * the stored graph is returned.
         */
        fun initAndGet(favoritesSubscriptionsFeatureDependencies: FavoritesSubscriptionsFeatureDependencies): FavoritesSubscriptionsFeatureComponent {
            if (favoritesFeatureComponent == null) {
                favoritesFeatureComponent = DaggerFavoritesSubscriptionsFeatureComponent.builder()
                        .favoritesSubscriptionsFeatureDependencies(favoritesSubscriptionsFeatureDependencies)
                        .build()
            }
            return favoritesFeatureComponent!!
        }

        fun get() = favoritesFeatureComponent!!
    }

    /**
     * Fills FavoritesSubscriptionsFragment's injected fields from this graph.
     */
    abstract fun inject(favoriteAdvertsFragment: FavoritesSubscriptionsFragment)

    /**
     * Dagger generates a FavoritesSubscriptionsFeatureDependencies implementation served by these
     * eight components. Compared with the favourites graph, it adds Filters and AdsMoshiProvider.
     */
    @PerFeature
    @Component(dependencies = [NetworkApi::class, AppProvider::class, Mediator::class, Filters::class, AdsMoshiProvider::class, AppLocale::class, AccountInfoProvider::class, AuthorizationApi::class])
    interface FavoritesSubscriptionsFeatureDependenciesComponent : FavoritesSubscriptionsFeatureDependencies
}
