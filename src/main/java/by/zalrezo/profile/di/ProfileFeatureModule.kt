/*
 * Supplies the profile feature's bindings: a ViewModel factory over the multibound creator map,
 * network APIs built on NetworkApi.callFactory, a regions interactor and a repository that
 * combines them. Providers marked @PerFeature yield one instance per component. So
 * DispatchersProvider, RegionsApi, AuthHttpService and RegionsInteractor, with its in-memory
 * region cache, are shared across the graph. Unscoped providers build a new object for each
 * injection.
 */
package by.zalrezo.profile.di

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.account.http.AccountApi
import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.profile.backend.ImageUploaderApi
import by.zalrezo.profile.backend.RegionsApi
import by.zalrezo.profile.data.ProfileRepository
import by.zalrezo.profile.interactors.RegionsInteractor
import by.zalrezo.profile.ui.data.ProfileFormUiMapper
import by.zalrezo.re.auth.http.AuthHttpService
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ImageCompressor
import by.zalrezo.re.mediator.Mediator
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class ProfileFeatureModule {

    @Provides
    @PerFeature
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, Provider<ViewModel>>
    ): ViewModelProvider.Factory = ZalrezoViewModelProvider(creators)

    @Provides
    @PerFeature
    fun provideResources(appProvider: AppProvider): Resources {
        // Taken from the application that AppProvider returns and created once per component.
        return appProvider.app().resources
    }

    @Provides
    @PerFeature
    fun provideSettingsFormUI(): ProfileFormUiMapper {
        return ProfileFormUiMapper()
    }

    /**
     * Unscoped, so each injection makes a new client, though all clients share
     * NetworkApi.callFactory.
     */
    @Provides
    fun provideAccountApi(networkApi: NetworkApi): AccountApi {
        return AccountApi.create(networkApi.callFactory)
    }

    @Provides
    fun provideImageUploaderApi(networkApi: NetworkApi): ImageUploaderApi {
        // Also unscoped and built on the same call factory as the other APIs.
        return ImageUploaderApi.get(networkApi.callFactory)
    }

    @PerFeature
    @Provides
    fun provideDispatchers(): DispatchersProvider = DispatchersProvider()

    @PerFeature
    @Provides
    fun provideRegionsInteractor(
        dispatchersProvider: DispatchersProvider,
        regionsApi: RegionsApi
    ): RegionsInteractor {
        // The locale comes from AppLocale.get() here, not from the AppLocale supplied through
        // ProfileFeatureDependencies.
        return RegionsInteractor(
            appLocale = AppLocale.get(),
            dispatchers = dispatchersProvider,
            regionsApi = regionsApi
        )
    }

    @PerFeature
    @Provides
    fun provideRegionsApi(networkApi: NetworkApi): RegionsApi {
        return RegionsApi.get(networkApi.callFactory)
    }

    /**
     * Each injection point gets its own repository. The scoped RegionsInteractor,
     * DispatchersProvider and AuthHttpService passed into it are shared.
     */
    @Provides
    fun provideSettingsRepository(
        accountInteractor: AccountInteractor,
        regionsInteractor: RegionsInteractor,
        imageUploaderApi: ImageUploaderApi,
        authHttpService: AuthHttpService,
        mediator: Mediator,
        dispatchersProvider: DispatchersProvider,
        appProvider: AppProvider
    ): ProfileRepository {
        // The arguments are positional, so their order must match the ProfileRepository
        // constructor. ImageCompressor is passed as an object rather than injected.
        return ProfileRepository(
            accountInteractor,
            regionsInteractor,
            imageUploaderApi,
            authHttpService,
            dispatchersProvider,
            ImageCompressor,
            appProvider.app(),
            mediator
        )
    }

    @PerFeature
    @Provides
    fun provideAuthHttpService(appProvider: AppProvider): AuthHttpService {
        return AuthHttpService.get(appProvider)
    }
}
