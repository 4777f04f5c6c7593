/*
 * Supplies the objects the phone verification flow needs: the backend API, the phone validator, an
 * analytics tracker and the ViewModel factory. Each method takes its inputs as parameters and
 * returns a new instance, so the provider wiring decides sharing and lifetime. The tracker depends
 * on the SOURCE given to PhoneVerificationComponent.Factory.create, so the same screens report
 * events differently depending on how the flow was started.
 */
package phoneverification2

import by.zalrezo.core.android.arch.ViewModelFactory
import by.zalrezo.mediator.api.PhoneVerificationFeatureApi
import by.zalrezo.phoneverification.backend.VerificationApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network2.CallFactoryProvider
import phoneverification.tracking.ActivationFeedbackTracker
import phoneverification.tracking.DefaultFeedbackTracker
import phoneverification.tracking.FeedbackTracker
import phoneverification.tracking.PhoneConfirmationFeedbackTracker
import app.analytics12.EventTracker
import app.validation4.PhoneValidator
import app.validation3.ValidationPatterns
import javax.inject.Provider

object PhoneVerificationModule{
    /**
     * Builds the verification API on the app's default call factory, so its requests share that
     * factory's network setup.
     */
    fun provideVerificationApi(networkApi : CallFactoryProvider) = VerificationApi.createApi(networkApi.defaultCallFactory)

    /**
     * The phone format check PhoneValidationVM runs before requesting a code, on the number it sends: with its
     * country code (375 and the two-digit prefix and seven digits that ValidationPatterns.phone holds).
     */
    fun providePhoneValidator(): PhoneValidator = PhoneValidator(Regex("^375" + ValidationPatterns.phone.pattern.removePrefix("^")))
    /**
     * The when has no else branch, so adding a SOURCE value stops compilation until it is mapped
     * here.
     */
    fun provideVerificationStrategy(source: PhoneVerificationFeatureApi.SOURCE, pulseAnalytics: EventTracker) : FeedbackTracker {
        return when(source) {
            PhoneVerificationFeatureApi.SOURCE.ACTIVATION -> ActivationFeedbackTracker(pulseAnalytics)
            // CHANGE_PHONE and MFA share a tracker type, so both flows send the same
            // phone-confirmation events.
            PhoneVerificationFeatureApi.SOURCE.CHANGE_PHONE -> PhoneConfirmationFeedbackTracker(pulseAnalytics)
            PhoneVerificationFeatureApi.SOURCE.MFA -> PhoneConfirmationFeedbackTracker(pulseAnalytics)
            PhoneVerificationFeatureApi.SOURCE.OTHER -> DefaultFeedbackTracker(pulseAnalytics)
        }
    }

    fun provideViewModelFactory(
        creators: MutableMap<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
    ): ViewModelProvider.Factory = ViewModelFactory(creators)
}
