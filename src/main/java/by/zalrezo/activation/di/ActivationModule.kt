/*
 * Builds the objects of the activation graph. The API comes from the default call factory, and an
 * AuthSessionManager comes from the auth preferences store, the logged user repository and the
 * login handler. An ActivationRepository is built from those two plus the dispatchers. Both view
 * models take that repository and go into one class-keyed map, which the view model factory
 * receives as providers. No binding here is scoped, so each request builds new instances.
 */
package by.zalrezo.activation.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network2.CallFactoryProvider
import app.preferences2.PreferencesStore
import auth4.LoginHandler
import by.zalrezo.activation.backend.ActivationApi
import by.zalrezo.activation.ui.ActivationVM
import by.zalrezo.activation.ui.resend.ActivationResendVM
import by.zalrezo.core.android.arch.ViewModelFactory
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.auth.data.AuthSessionManager
import by.zalrezo.re.core.di.ViewModelKey
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Provider
import prefs.keys.AuthKeys
import repository.ActivationRepository

@Module
internal class ActivationModule {

    /**
     * On the default call factory, as the app builds the code activation's API.
     */
    @Provides
    fun provideActivationApi(networkApi: CallFactoryProvider): ActivationApi =
        ActivationApi.createApi(networkApi.defaultCallFactory)

    /**
     * Built as the app's service module builds it.
     */
    @Provides
    fun provideAuthSessionManager(
        @AuthKeys authPreferencesStorage: PreferencesStore,
        userRepository: LoggedUserInfoRepository,
        authorization: LoginHandler,
    ): AuthSessionManager = AuthSessionManager(authPreferencesStorage, userRepository, authorization)

    /**
     * ActivationVM and ActivationResendVM each get their own repository and session manager from
     * this unscoped binding.
     */
    @Provides
    fun provideActivationRepository(
        api: ActivationApi,
        sessionManager: AuthSessionManager,
        dispatchers: DispatcherProvider,
    ): ActivationRepository = ActivationRepository(api, sessionManager, dispatchers)

    /**
     * The ViewModel return type and class key put this entry in the map that
     * provideViewModelFactory reads.
     */
    @Provides
    @IntoMap
    @ViewModelKey(ActivationVM::class)
    fun provideActivationVM(repository: ActivationRepository): ViewModel = ActivationVM(repository)

    @Provides
    @IntoMap
    @ViewModelKey(ActivationResendVM::class)
    fun provideActivationResendVM(repository: ActivationRepository): ViewModel = ActivationResendVM(repository)

    /**
     * JvmSuppressWildcards keeps Provider<ViewModel> free of the wildcard Kotlin would add, so the
     * type matches the multibound map.
     */
    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
    ): ViewModelProvider.Factory = ViewModelFactory(creators)
}
