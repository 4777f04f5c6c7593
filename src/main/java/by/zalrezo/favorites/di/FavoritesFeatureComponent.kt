/*
 * Declares the feature-scoped Dagger graph for the favourites screen, built from
 * FavoritesFeatureDependencies and FavoritesModule, and keeps one process-wide instance in its
 * companion. initAndGet must run before get, because get force-unwraps the stored field and throws
 * NullPointerException while it is still null.
 */
package by.zalrezo.favorites.di

import by.zalrezo.favorites.ui.FavoritesFragment
import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator

import dagger.Component

@PerFeature
@Component(
        dependencies = [FavoritesFeatureDependencies::class],
        modules = [FavoritesModule::class]
)
abstract class FavoritesFeatureComponent {

    companion object {

        private var favoritesFeatureComponent: FavoritesFeatureComponent? = null

        /**
         * The first call builds the graph. Later calls ignore their argument and return that first
         * instance, so dependencies passed afterwards have no effect.
         */
        fun initAndGet(favoritesFeatureDependencies: FavoritesFeatureDependencies): FavoritesFeatureComponent {
            if (favoritesFeatureComponent == null) {
                favoritesFeatureComponent = DaggerFavoritesFeatureComponent.builder()
                        .favoritesFeatureDependencies(favoritesFeatureDependencies)
                        .build()
            }
            return favoritesFeatureComponent!!
        }

        fun get() = favoritesFeatureComponent!!
    }

    /**
     * Fills FavoritesFragment's injected fields from this graph.
     */
    abstract fun inject(favoritesFragment: FavoritesFragment)

    /**
     * Dagger generates an implementation of FavoritesFeatureDependencies whose provision methods
     * are served by the six listed components.
     */
    @PerFeature
    @Component(dependencies = [NetworkApi::class, AppProvider::class, Mediator::class, AppLocale::class, AccountInfoProvider::class, AuthorizationApi::class])
    interface FavoritesDependenciesComponent : FavoritesFeatureDependencies
}
