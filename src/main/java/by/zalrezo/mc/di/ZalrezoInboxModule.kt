/*
 * Supplies the view-model factory for the inbox feature by wrapping the Dagger multibound map of
 * view-model creators. One factory per feature component is kept through the PerFeature scope.
 */
package by.zalrezo.mc.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class ZalrezoInboxModule {

    // region viewmodel
    @PerFeature
    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        // The map holds one Provider per view-model class bound with IntoMap, such as
        // ZalrezoInboxVM, and the factory picks the creator from it.
        return ZalrezoViewModelProvider(creators)
    }
    // endregion
}
