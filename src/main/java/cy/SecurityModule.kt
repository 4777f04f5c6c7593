/*
 * Supplies a ViewModelProvider.Factory built from a map that links each view model class to its
 * provider.
 */
package cy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class SecurityModule {

    /**
     * JvmSuppressWildcards keeps the Provider type in the map's signature exactly as written.
     */
    @Provides
    fun provideMyAdsViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(creators)
    }
}
