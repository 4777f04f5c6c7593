/*
 * Supplies the phone validator, the input watcher and PhoneValidationVM for the validation
 * fragment. The repository, error parser and analytics manager come from the included activity
 * module, and none of these provider methods carries a scope, so each injection gets a fresh
 * instance.
 */
package se.alvotia.belarus.signup.validation

import dagger.Module
import dagger.Provides

import se.alvotia.belarus.component.phone.validator.PhoneValidator
import se.alvotia.belarus.phone.verification.model.repository.VerificationRepository
import se.alvotia.belarus.phone.verification.util.ErrorParser
import se.alvotia.belarus.phone.verification.util.LocalPhoneValidator
import se.alvotia.belarus.phone.verification.util.VerificationAnalyticsManager
import se.alvotia.belarus.phone.verification.viewmodel.PhoneValidationVM
import se.alvotia.belarus.signup.VerificationActivityProviderModule
import se.alvotia.belarus.signup.util.InputPhoneWatcher

@Module (
    includes = [
        /**
         * Inject all dependencies from Verification Activity
         */
        VerificationActivityProviderModule::class
    ]
)
class PhoneValidationFragmentProviderModule{

    @Provides
    fun providesPhoneValidator () : PhoneValidator {
        return PhoneValidator.default()
    }

    @Provides
    fun providesInputPhoneWatcher () : InputPhoneWatcher {
        return InputPhoneWatcher()
    }

    // The view model constructor takes a LocalPhoneValidator, so the PhoneValidator resolved here
    // from PhoneValidator.default() must be of that type or the cast throws ClassCastException
    // when the view model is built; the binder module's @Binds maps this result into the ViewModel
    // map.
    @Provides
    fun providesPhoneVerificationVM (
        verificationRepository : VerificationRepository,
        errorParser : ErrorParser,
        phoneValidator : PhoneValidator,
        analyticsManager: VerificationAnalyticsManager) = PhoneValidationVM(verificationRepository, errorParser, phoneValidator as LocalPhoneValidator, analyticsManager)
}
