/*
 * Wires the payment screen in one chain: LimitsPaymentApi, then LimitsPaymentInteractor, then
 * LimitsPaymentVM. The view model also takes schedulers, remote config and locale, plus
 * AccountInteractor from AccountModule.
 */
package by.zalrezo.feature.vas.limits.di

import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.feature.vas.limits.backend.LimitsPaymentApi
import by.zalrezo.feature.vas.limits.interactor.LimitsPaymentInteractor
import by.zalrezo.feature.vas.limits.ui.payment.LimitsPaymentVM
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.remoteconfig.ZalrezoRemoteConfig
import dagger.Module
import dagger.Provides

@Module
class LimitsPaymentModule {
    @PerFeature
    @Provides
    fun providesLimitsPaymentApi(networkApi: NetworkApi): LimitsPaymentApi {
        // Reuses the call factory of the host's NetworkApi.
        return LimitsPaymentApi.create(networkApi.callFactory)
    }

    @PerFeature
    @Provides
    fun providesLimitsPaymentInteractor(
        limitsPaymentApi: LimitsPaymentApi
    ): LimitsPaymentInteractor {
        return LimitsPaymentInteractor(limitsPaymentApi)
    }

    /**
     * Scoped, so every LimitsPaymentActivity and LimitsPaymentFragment injected through the cached
     * component gets the same view model. Its remote config is always ZalrezoRemoteConfigDefault.
     */
    @PerFeature
    @Provides
    fun providesLimitsPaymentVM(
        limitsPaymentInteractor: LimitsPaymentInteractor,
        schedulersProvider: SchedulersProvider,
        remoteConfig: ZalrezoRemoteConfig,
        appLocale: AppLocale,
        accountInteractor: AccountInteractor
    ) : LimitsPaymentVM {
        return LimitsPaymentVM(
            limitsPaymentInteractor,
            schedulersProvider,
            remoteConfig,
            appLocale,
            accountInteractor
        )
    }
}
