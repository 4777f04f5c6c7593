package by.zalrezo.deactivation.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.deactivation.backend.DeactivationApi
import by.zalrezo.deactivation.backend.FeedbackApi
import by.zalrezo.deactivation.data.DeactivationRepository
import by.zalrezo.deactivation.ui.reasons.data.DeactivationFormUI
import by.zalrezo.re.banner.helper.InterstitialBannerHelper
import by.zalrezo.re.banner.provider.UserInfoProviderImpl
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.binding.DispatchersProvider

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
class DeactivationFeatureModule {

    @PerFeature
    @Provides
    fun provideDispatchersProvider(): DispatchersProvider = DispatchersProvider()

    /**
     * Creators is the map filled by DeactivationBindingModule; JvmSuppressWildcards keeps the
     * generated type matching what Dagger binds.
     */
    @PerFeature
    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory =
            ZalrezoViewModelProvider(creators)

    /**
     * Scoped so screens injected from the same component share one form instance.
     */
    @PerFeature
    @Provides
    fun provideDeactivationFormUI() = DeactivationFormUI()

    /**
     * Unscoped, so each injection calls DeactivationApi.get again, unlike FeedbackApi below.
     */
    @Provides
    fun provideDeactivationApi(networkApi: NetworkApi) = DeactivationApi.get(networkApi)

    /**
     * Unscoped, so each injection gets a new repository, sharing the scoped dispatchers.
     */
    @Provides
    fun provideDeactivationRepository(dispatchersProvider: DispatchersProvider, deactivationApi: DeactivationApi) =
            DeactivationRepository(dispatchersProvider, deactivationApi)

    @Provides
    fun providesInterstitialBannerHelper(accountInteractor: AccountInteractor): InterstitialBannerHelper =
            InterstitialBannerHelper(UserInfoProviderImpl(accountInteractor))


    @PerFeature
    @Provides
    fun provideFeedbackApi(networkApi: NetworkApi): FeedbackApi = FeedbackApi.get(networkApi)

}
