/*
 * Supplies the deactivation feature's objects to its Dagger graph. Most providers derive from one
 * DeactivationDependencies instance, fetched from the app's component and held per feature scope,
 * so analytics, preferences, locale, session and tracker all come from the app graph. The
 * view-model factory wraps the multibound map from the binding module, and the dispatchers, form
 * state and feedback API are each held once per scope.
 */
package by.zalrezo.deactivation.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import by.zalrezo.account.interactor.AccountInteractor
import analytics.AnalyticsTracker
import app.account.AccountInfo
import app.deactivation2.DeactivationDependencies
import app.device.LocaleSource
import app.mediator.FeatureProvider
import rateus.Preferences
import by.zalrezo.deactivation.backend.DeactivationApi
import by.zalrezo.deactivation.backend.DeactivationApiNew
import by.zalrezo.deactivation.backend.FeedbackApi
import by.zalrezo.deactivation.data.DeactivationRepository
import by.zalrezo.deactivation.ui.reasons.data.DeactivationFormUI
import by.zalrezo.re.banner.helper.InterstitialBannerHelper
import by.zalrezo.re.banner.provider.UserInfoProviderImpl
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.binding.DispatchersProvider

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
internal class DeactivationFeatureModule {

    @PerFeature
    @Provides
    fun provideDispatchersProvider(): DispatchersProvider = DispatchersProvider()

    @PerFeature
    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory =
            ZalrezoViewModelProvider(creators)

    /**
     * One form state object per component, so screens injected from the same component see the
     * same instance.
     */
    @PerFeature
    @Provides
    fun provideDeactivationFormUI() = DeactivationFormUI()

    /**
     * The screens, the deactivation APIs and the repository now take what the app graph serves
     * (app.deactivation2.DeactivationDependencies, which app.di2.AppComponent implements): it is
     * reached through the running Application, once per feature scope.
     */
    @PerFeature
    @Provides
    fun provideDeactivationDependencies(appProvider: AppProvider): DeactivationDependencies =
        app.di2.AppComponent.get(appProvider.app())

    /**
     * Unscoped, so each injection creates the deactivation API again, unlike FeedbackApi below.
     */
    @Provides
    fun provideDeactivationApi(dependencies: DeactivationDependencies): DeactivationApi =
        DeactivationApi.createApi(dependencies.networkApi())

    /**
     * Unscoped, so each injection gets a new repository, on the app's coroutine dispatchers, with
     * both deactivation APIs built as the app graph's DeactivationModule builds them.
     */
    @Provides
    fun provideDeactivationRepository(dependencies: DeactivationDependencies, deactivationApi: DeactivationApi) =
            DeactivationRepository(
                dependencies.coroutineDispatchers,
                deactivationApi,
                DeactivationApiNew.createApi(dependencies.networkApi().defaultCallFactory)
            )

    /**
     * These providers are unscoped, but each reads a member of the scoped dependencies object, so
     * every injection reads that member again rather than building anything new.
     */
    @Provides
    fun provideFeatureProvider(dependencies: DeactivationDependencies): FeatureProvider = dependencies.analytics

    @Provides
    fun provideRateUs(dependencies: DeactivationDependencies): Preferences = dependencies.rateUs

    @Provides
    fun provideAccountInfo(dependencies: DeactivationDependencies): AccountInfo = dependencies.getSessionConfig()

    @Provides
    fun provideLocaleSource(dependencies: DeactivationDependencies): LocaleSource = dependencies.localeSource

    @Provides
    fun provideAnalyticsTracker(dependencies: DeactivationDependencies): AnalyticsTracker = dependencies.tracker

    /**
     * Builds a new helper on each injection, with its user info taken through the injected account
     * interactor.
     */
    @Provides
    fun providesInterstitialBannerHelper(accountInteractor: AccountInteractor): InterstitialBannerHelper =
            InterstitialBannerHelper(UserInfoProviderImpl(accountInteractor))


    /**
     * Held once per scope, and built from the NetworkApi the outer dependencies supply rather than
     * from DeactivationDependencies.
     */
    @PerFeature
    @Provides
    fun provideFeedbackApi(networkApi: NetworkApi): FeedbackApi = FeedbackApi.get(networkApi)

}
