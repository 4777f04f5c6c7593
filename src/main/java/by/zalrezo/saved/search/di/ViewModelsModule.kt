/*
 * Puts SavedSearchesVM into the ViewModel map under its class key, so the factory from
 * SavedSearchModule can build it through provideSavedSearchesVM.
 */
package by.zalrezo.saved.search.di

import androidx.lifecycle.ViewModel
import by.zalrezo.re.core.di.ViewModelKey
import by.zalrezo.saved.search.ui.SavedSearchesVM
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(SavedSearchesVM::class)
    internal abstract fun bindsSavedSearchesVM(savedSearchesVM: SavedSearchesVM): ViewModel

}
