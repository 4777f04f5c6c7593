/*
 * Dagger component built only from FavoritesSubscriptionsDependencies through its factory, used to
 * inject a SubscriptionsFragment.
 */
package app.favorites2

import by.zalrezo.favorites.subscriptions.ui.SubscriptionsFragment
import dagger.Component

@Component(dependencies = [FavoritesSubscriptionsDependencies::class])
@FavoritesSubscriptionsScope
abstract class FavoritesSubscriptionsComponent {

  @Component.Factory
  interface Factory {
    fun create(favoritesSubscriptionsFeatureDependencies: FavoritesSubscriptionsDependencies): FavoritesSubscriptionsComponent
  }

  /**
   * Fills the fragment's injected members; call before using them.
   */
  abstract fun inject(favoriteAdvertsFragment: SubscriptionsFragment)

}
