/*
 * Supplies the signup feature's objects other than view models: a view model factory, HTTP
 * services, repositories, analytics, resources and an email validator. Network-backed APIs are
 * built from the call factory of the injected NetworkApi. The repositories receive those APIs
 * together with one shared DispatchersProvider. Every binding except provideAccountApi is
 * PerFeature-scoped, so one instance of each lives per component.
 */
package by.zalrezo.signup.di

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import by.zalrezo.account.http.AccountApi
import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.analytics.appsflyer.AppsFlyerAnalytics
import by.zalrezo.analytics.appsflyer.AppsFlyerAnalyticsAndroid
import by.zalrezo.re.auth.http.AuthHttpService
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.signup.analytics.SignupTracker
import by.zalrezo.signup.backend.ActivationApi
import by.zalrezo.signup.data.ActivationRepository
import by.zalrezo.signup.data.ForgetPasswordRepository
import by.zalrezo.signup.data.ResetPasswordRepository
import by.zalrezo.signup.validators.EmailValidator

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
internal class SignupFeatureModule {

    /**
     * Wraps the map filled by ViewModelsModule in ZalrezoViewModelProvider. JvmSuppressWildcards
     * keeps the Provider<ViewModel> value type free of a wildcard in the generated signature, so
     * it matches the map type Dagger builds.
     */
    @Provides
    @PerFeature
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory =
        ZalrezoViewModelProvider(creators)

    @Provides
    @PerFeature
    fun providesAuthHttpService(appProvider: AppProvider) = AuthHttpService.get(appProvider)

    @Provides
    @PerFeature
    fun providesActivationRepository(activationApi: ActivationApi, dispatchersProvider: DispatchersProvider) =
        ActivationRepository(activationApi, dispatchersProvider)

    @Provides
    @PerFeature
    fun providesResetPasswordRepository(
        authHttpService: AuthHttpService,
        dispatchersProvider: DispatchersProvider,
        accountInteractor: AccountInteractor
    ) =
        ResetPasswordRepository(authHttpService, dispatchersProvider, accountInteractor)

    /**
     * Binds the interface to the AppsFlyerAnalyticsAndroid object itself rather than to a new
     * instance.
     */
    @Provides
    @PerFeature
    fun provideAppsFlyer(): AppsFlyerAnalytics = AppsFlyerAnalyticsAndroid

    @Provides
    @PerFeature
    fun provideResources(appProvider: AppProvider): Resources = appProvider.app().resources

    @Provides
    @PerFeature
    fun provideForgetPasswordRepository(
        authHttpService: AuthHttpService,
        dispatchersProvider: DispatchersProvider
    ) =
        ForgetPasswordRepository(authHttpService, dispatchersProvider)

    @Provides
    @PerFeature
    fun provideEmailValidator() = EmailValidator()

    @Provides
    @PerFeature
    fun provideDispatchers() = DispatchersProvider()

    /**
     * Passes AppsFlyerAnalyticsAndroid directly instead of using the AppsFlyerAnalytics binding,
     * so the tracker and that binding refer to the same object.
     */
    @Provides
    @PerFeature
    fun provideSignupTracker() = SignupTracker(AppsFlyerAnalyticsAndroid)

    @Provides
    @PerFeature
    fun provideActivationApi(networkApi: NetworkApi) = ActivationApi.createApi(networkApi.callFactory)

    /**
     * This binding has no scope, so Dagger calls this method again for each injection point that
     * asks for AccountApi.
     */
    @Provides
    fun provideAccountApi(networkApi: NetworkApi) = AccountApi.create(networkApi.callFactory)

}
