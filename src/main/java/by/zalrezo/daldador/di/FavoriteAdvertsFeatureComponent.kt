/*
 * Builds the feature's Dagger graph from a dependencies object and caches the component in a
 * static field. Call initAndGet before get. The nested component can supply those dependencies
 * from eight upstream APIs.
 */
package by.zalrezo.daldador.di

import by.zalrezo.daldador.ui.FavoriteAdvertsFragment
import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.filter.Filters
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.search.moshi.AdsMoshiProvider

import dagger.Component

@PerFeature
@Component(dependencies = [FavoriteAdvertsFeatureDependencies::class], modules = [FavoriteAdvertsModule::class, ViewModelsModule::class])
abstract class FavoriteAdvertsFeatureComponent {
    abstract fun inject(favoriteAdvertsFragment: FavoriteAdvertsFragment)

    @PerFeature
    @Component(
        dependencies = [
            NetworkApi::class,
            AppProvider::class,
            Mediator::class,
            Filters::class,
            AdsMoshiProvider::class,
            AppLocale::class,
            AccountInfoProvider::class,
            AuthorizationApi::class
        ]
    )
    /**
     * Dagger generates an implementation of the dependency interface by pulling each method's
     * value from the listed upstream components.
     */
    interface FavoriteAdvertsFeatureDependenciesComponent : FavoriteAdvertsFeatureDependencies

    companion object {
        /**
         * Only this companion can set the field, and nothing here clears it, so the component
         * outlives any single fragment.
         */
        private var favoritesFeatureComponent: FavoriteAdvertsFeatureComponent? = null

        fun initAndGet(favoriteAdvertsFeatureDependencies: FavoriteAdvertsFeatureDependencies): FavoriteAdvertsFeatureComponent {
            // Only the first call's argument is used. Later calls return the cached component and
            // ignore the dependencies they pass.
            if (favoritesFeatureComponent == null) {
                favoritesFeatureComponent = DaggerFavoriteAdvertsFeatureComponent.builder()
                    .favoriteAdvertsFeatureDependencies(favoriteAdvertsFeatureDependencies)
                    .build()
            }
            return favoritesFeatureComponent!!
        }

        /**
         * Throws NullPointerException if initAndGet has not run yet.
         */
        fun get() = favoritesFeatureComponent!!
    }

}
