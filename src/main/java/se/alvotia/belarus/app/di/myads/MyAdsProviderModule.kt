/*
 * Dagger module that supplies an InterstitialBannerHelper, building its whole dependency chain by
 * hand on top of the injected NetworkApi.
 */
package se.alvotia.belarus.app.di.myads

import by.zalrezo.account.http.AccountApi
import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.account.storage.AccountPreferencesAndroid
import by.zalrezo.re.banner.helper.InterstitialBannerHelper
import by.zalrezo.re.banner.provider.UserInfoProviderImpl
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.binding.DispatchersProvider

import dagger.Module
import dagger.Provides

@Module
class MyAdsProviderModule {
    /**
     * There is no scope annotation, so each injection gets a new helper with its own
     * AccountInteractor, DispatchersProvider and AccountApi built on networkApi's callFactory.
     */
    @Provides
    fun providesInterstitialBannerHelper(networkApi: NetworkApi) =
        InterstitialBannerHelper(UserInfoProviderImpl(AccountInteractor(DispatchersProvider(), AccountPreferencesAndroid, AccountApi.create(networkApi.callFactory))))
}
