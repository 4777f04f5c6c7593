package cy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import dagger.Module
import dagger.Provides
import xo0.a_2

@Module
class SecurityModule {

    @Provides
    fun provideMyAdsViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards a_2<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(creators)
    }
}
