/*
 * Supplies the verification flow's objects: the remote service, local user storage, repository,
 * error parser, analytics manager, account interactor and shared view model. Activity-scoped
 * providers give one instance per activity component. The service and the user data source are
 * unscoped, so they are rebuilt on each injection.
 */
package se.alvotia.belarus.signup

import android.app.Application
import android.content.Context

import by.zalrezo.account.http.AccountApi
import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.account.storage.AccountPreferencesAndroid
import by.zalrezo.captcha.CaptchaManager
import by.zalrezo.captcha.di.CaptchaModule
import by.zalrezo.re.auth.session.DefaultSessionImpl
import by.zalrezo.re.core.backend.BackendParams
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.binding.DispatchersProvider

import dagger.Module
import dagger.Provides

import se.alvotia.belarus.app.di.ActivityScope
import se.alvotia.belarus.phone.verification.model.datasource.local.UserDataSource
import se.alvotia.belarus.phone.verification.model.datasource.remote.VerificationService
import se.alvotia.belarus.phone.verification.model.repository.VerificationRepository
import se.alvotia.belarus.phone.verification.navigation.VerificationNavigator
import se.alvotia.belarus.phone.verification.viewmodel.SharedVerificationVM
import se.alvotia.belarus.signup.util.ErrorParserImpl
import se.alvotia.belarus.signup.util.VerificationAnalyticsManagerImpl

@Module(includes = [CaptchaModule::class])
class VerificationActivityProviderModule {

    @Provides
    fun providesCaptchaService(): VerificationService {
        // Unscoped, so each injection creates a new service for the phone verification URL.
        return VerificationService.create(BackendParams.PHONE_VERIFICATION_URL, true)
    }

    @Provides
    fun providesUserDataSource(app: Application): UserDataSource {
        // The preferences file is private, so only this app can read it.
        val preferences = app.getSharedPreferences("prefs_name", Context.MODE_PRIVATE)
        return UserDataSource(preferences)
    }

    @Provides
    @ActivityScope
    fun providesVerificationRepository(captchaManager: CaptchaManager,
                                       verificationService: VerificationService): VerificationRepository {
        // Uses the shared DefaultSessionImpl object rather than an injected session.
        return VerificationRepository(
                captchaManager,
                verificationService,
                DefaultSessionImpl
        )
    }

    @Provides
    @ActivityScope
    fun providesErrorParser(context: Context): ErrorParserImpl {
        // Built with the injected Context; SharedFragmentBinderModule exposes it as ErrorParser.
        return ErrorParserImpl(context)
    }

    @Provides
    @ActivityScope
    fun providesSharedVM(navigator: VerificationNavigator,
                         accountInteractor: AccountInteractor): SharedVerificationVM {
        // The navigator resolves to this activity through VerificationActivityBinderModule.
        return SharedVerificationVM(navigator, accountInteractor)
    }

    @Provides
    @ActivityScope
    fun provideAccountInteractor(networkApi: NetworkApi): AccountInteractor {
        // Shares the injected NetworkApi's call factory for account requests.
        return AccountInteractor(DispatchersProvider(), AccountPreferencesAndroid,
                AccountApi.create(networkApi.callFactory))
    }

    @Provides
    @ActivityScope
    fun providesVerificationAnalyticsManagerImpl(): VerificationAnalyticsManagerImpl {
        // Scoped here, and scoped again at its interface binding in SharedFragmentBinderModule.
        return VerificationAnalyticsManagerImpl()
    }
}
