/*
 * Registers FavoriteAdvertsVM in Dagger's view-model map under its class key, and the factory in
 * FavoriteAdvertsModule creates it from there.
 */
package by.zalrezo.daldador.di

import androidx.lifecycle.ViewModel

import by.zalrezo.daldador.ui.FavoriteAdvertsVM
import by.zalrezo.re.core.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelsModule {
    @Binds
    @IntoMap
    @ViewModelKey(FavoriteAdvertsVM::class)
    abstract fun bindsFavoriteAdvertsVM(listingContentVM: FavoriteAdvertsVM): ViewModel
}
