/*
 * Declares the injection entry points for the phone verification screens: the activity and each
 * fragment get their fields filled through one of these methods. The nested Factory builds an
 * instance from PhoneVerificationDependencies and a SOURCE, so everything injected belongs to one
 * flow type.
 */
package phoneverification2

import by.zalrezo.mediator.api.PhoneVerificationFeatureApi
import by.zalrezo.phoneverification.ui.VerificationActivity
import by.zalrezo.phoneverification.ui.phone.PhoneValidationFragment
import phoneverification.complete.VerificationCompleteFragment

abstract class PhoneVerificationComponent {
    abstract fun injectVerificationActivity(verificationActivity: VerificationActivity)

    abstract fun injectPhoneValidationFragment(phoneValidationFragment: PhoneValidationFragment)
    abstract fun injectVerificationCompleteFragment(verificationCompleteFragment: VerificationCompleteFragment)
    /**
     * This overload has the same name but takes a different VerificationCompleteFragment class
     * from another package, so the argument's type picks the overload.
     */
    abstract fun injectVerificationCompleteFragment(verificationCompleteFragment: by.zalrezo.phoneverification.ui.success.VerificationCompleteFragment)

    interface Factory {

        fun create(
            phoneVerificationFeatureDependencies: PhoneVerificationDependencies,
            source: PhoneVerificationFeatureApi.SOURCE
        ): PhoneVerificationComponent
    }
}
