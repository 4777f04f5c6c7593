package by.zalrezo.lanvomex.di

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.lanvomex.backend.LanvoMexApi
import by.zalrezo.lanvomex.data.LanvoMexRepository
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class LanvoMexFeatureModule {

    /**
     * Builds view models from the map filled by ViewModelsModule, so each view model needs an
     * entry there.
     */
    @Provides
    @PerFeature
    fun provideViewModelFactory(creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>): ViewModelProvider.Factory =
        ZalrezoViewModelProvider(creators)

    /**
     * Application resources, not an activity's, so configuration-specific theming is not applied.
     */
    @Provides
    @PerFeature
    fun provideResources(appProvider: AppProvider): Resources = appProvider.app().resources

    @Provides
    @PerFeature
    fun provideDispatchers(): DispatcherProvider = DispatcherProvider()

    /**
     * One API and one repository per feature scope, shared by everything the component injects.
     */
    @Provides
    @PerFeature
    fun provideMyCardsApi(networkApi: NetworkApi): LanvoMexApi = LanvoMexApi.createApi(networkApi.callFactory)

    @Provides
    @PerFeature
    fun provideMyCardsRepository(
        dispatchersProvider: DispatcherProvider,
        myCardsApi: LanvoMexApi
    ): LanvoMexRepository = LanvoMexRepository(dispatchersProvider, myCardsApi)
}
