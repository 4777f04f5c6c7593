package by.zalrezo.favorites.di

import app.favorites2.FavoritesSubscriptionsDependencies
import by.zalrezo.favorites.ui.FavoritesFragment
import dagger.Component

/**
 * Graph of the favourites screen (the pager of saved ads, searches, sellers and viewed ads); it
 * takes what it needs from the app-wide favourites dependencies.
 */
@Component(dependencies = [FavoritesSubscriptionsDependencies::class])
abstract class FavoritesComponent {

    @Component.Factory
    interface Factory {
        fun create(favoritesDependencies: FavoritesSubscriptionsDependencies): FavoritesComponent
    }

    abstract fun inject(favoritesFragment: FavoritesFragment)
}
