/*
 * Binds FavoritesVM into the Dagger multibound map of ViewModel, keyed by its class, so code
 * injecting that map can look it up.
 */
package by.zalrezo.favorites.di

import androidx.lifecycle.ViewModel
import by.zalrezo.favorites.ui.FavoritesVM
import by.zalrezo.re.core.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class ViewModelsModule {
    @Binds
    @IntoMap
    @ViewModelKey(FavoritesVM::class)
    abstract fun bindsFavoritesVM(favoritesVM: FavoritesVM): ViewModel
}
