/*
 * Supplies the code verification graph with objects chosen by the bound SOURCE value.
 * createStrategy picks an analytics VerificationListener, and createAnalytics uses that listener
 * to build an ErrorMapper in the MFA case. provideCodeRepository picks a repository by the same
 * value. The three API providers build backend clients from a shared CallFactoryProvider. None of
 * the providers has a scope, so Dagger calls them again for each injection that needs their type.
 */
package code.verification.di

import analytics.AnalyticsTracker
import app.analytics12.EventTracker
import app.analytics14.MfaAnalytics
import app.analytics14.MfaTrackingListener
import app.analytics14.PhoneVerificationAnalytics
import app.analytics14.RegistrationCodeAnalytics
import app.analytics14.VerificationListener
import app.network2.CallFactoryProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.code.backend.LoginSmsVerificationApi
import by.zalrezo.code.backend.MfaSmsCodeVerificationApi
import by.zalrezo.code.backend.PhoneVerificationApi
import by.zalrezo.code.data.MfaSmsCodeVerificationRepository
import by.zalrezo.code.data.PhoneVerificationRepository2
import by.zalrezo.code.data.VerificationRepository
import by.zalrezo.core.android.arch.ViewModelFactory
import by.zalrezo.core.network.interceptor.NoContentInterceptor
import by.zalrezo.mediator.api.CodeVerificationFeatureApi
import dagger.Module
import dagger.Provides
import errors.BackendErrorMapper
import errors.ErrorMapper
import errors.PhoneVerificationErrorMapper

@Module
class CodeVerificationModule{

    /**
     * Maps the source to an analytics listener. MFA gets MfaTrackingListener with both trackers,
     * MFA_PHONE_NUMBER_VERIFICATION and CHANGE_PHONE share MfaAnalytics, and the other two sources
     * each get their own class. A source outside these five throws IllegalStateException through
     * error.
     */
    @Provides
    fun createStrategy(
        source: CodeVerificationFeatureApi.SOURCE,
        pulse: EventTracker,
        tracker: AnalyticsTracker
    ): VerificationListener {
        return when (source) {
            CodeVerificationFeatureApi.SOURCE.MFA -> {
                MfaTrackingListener(pulse, tracker)
            }

            CodeVerificationFeatureApi.SOURCE.MFA_PHONE_NUMBER_VERIFICATION -> {
                MfaAnalytics(pulse)
            }

            CodeVerificationFeatureApi.SOURCE.PHONE_NUMBER_VERIFICATION -> {
                PhoneVerificationAnalytics(pulse)
            }

            CodeVerificationFeatureApi.SOURCE.ACTIVATION_PHONE_NUMBER_VERIFICATION -> {
                RegistrationCodeAnalytics(pulse)
            }

            CodeVerificationFeatureApi.SOURCE.CHANGE_PHONE ->{
                MfaAnalytics(pulse)
            }

            else -> error("problem with source")
        }
    }

    /**
     * Dagger gets the tracker argument from createStrategy, but only the MFA branch uses it. For
     * MFA, the listener built there is wrapped in BackendErrorMapper; all four other sources get a
     * PhoneVerificationErrorMapper that takes no listener.
     */
    @Provides
    fun createAnalytics(
        source: CodeVerificationFeatureApi.SOURCE,
        tracker: VerificationListener,
    ): ErrorMapper {
        return when (source) {
            CodeVerificationFeatureApi.SOURCE.MFA -> {
                BackendErrorMapper(tracker)
            }

            CodeVerificationFeatureApi.SOURCE.MFA_PHONE_NUMBER_VERIFICATION -> {
                PhoneVerificationErrorMapper()
            }

            CodeVerificationFeatureApi.SOURCE.PHONE_NUMBER_VERIFICATION -> {
                PhoneVerificationErrorMapper()
            }

            CodeVerificationFeatureApi.SOURCE.ACTIVATION_PHONE_NUMBER_VERIFICATION -> {
                PhoneVerificationErrorMapper()
            }

            CodeVerificationFeatureApi.SOURCE.CHANGE_PHONE -> {
                PhoneVerificationErrorMapper()
            }


            else -> error("problem with source")
        }
    }

    @Provides
    fun provideLoginSmsVerificationApi(networkApi: CallFactoryProvider): LoginSmsVerificationApi {
        return LoginSmsVerificationApi.createApi(networkApi.defaultCallFactory)
    }

    @Provides
    fun provideMfaSmsCodeVerificationApi(networkApi: CallFactoryProvider): MfaSmsCodeVerificationApi {
        return MfaSmsCodeVerificationApi.createApi(networkApi.defaultCallFactory)
    }

    /**
     * The two providers above use the default call factory, but this API gets a factory built with
     * a NoContentInterceptor added.
     */
    @Provides
    fun providePhoneVerificationApi(networkApi: CallFactoryProvider): PhoneVerificationApi {
        return PhoneVerificationApi.createApi(networkApi.createCallFactory(NoContentInterceptor()))
    }

    // The MFA flow has its own repository; every other source shares the verification one.
    @Provides
    fun provideCodeRepository(
        source: CodeVerificationFeatureApi.SOURCE,
        mfaRepository: dagger.Lazy<MfaSmsCodeVerificationRepository>,
        verificationRepository: dagger.Lazy<VerificationRepository>
    ): PhoneVerificationRepository2{
        // The dagger.Lazy wrappers mean only the repository picked here is created. For example,
        // CHANGE_PHONE calls verificationRepository.get() and never builds the MFA repository.
        return when (source) {

            CodeVerificationFeatureApi.SOURCE.MFA -> mfaRepository.get()
            else -> verificationRepository.get()
        }
    }

    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards javax.inject.Provider<@JvmSuppressWildcards ViewModel>>,
    ): ViewModelProvider.Factory {
        return ViewModelFactory(creators)
    }
}
