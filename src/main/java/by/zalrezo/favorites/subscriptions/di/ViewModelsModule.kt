/*
 * Registers FavoritesSubscriptionsVM in the multibound view-model map under its class key. The
 * factory built in FavoritesSubscriptionsModule can then create it whenever that class is
 * requested.
 */
package by.zalrezo.favorites.subscriptions.di

import androidx.lifecycle.ViewModel

import by.zalrezo.favorites.subscriptions.ui.FavoritesSubscriptionsVM
import by.zalrezo.re.core.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(FavoritesSubscriptionsVM::class)
    internal abstract fun bindsFavoriteSubscriptionsVM(listingContentVM: FavoritesSubscriptionsVM): ViewModel
}
