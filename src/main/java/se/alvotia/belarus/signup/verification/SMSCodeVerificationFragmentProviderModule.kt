package se.alvotia.belarus.signup.verification

import dagger.Module
import dagger.Provides

import se.alvotia.belarus.phone.verification.model.repository.VerificationRepository
import se.alvotia.belarus.phone.verification.util.ErrorParser
import se.alvotia.belarus.phone.verification.util.VerificationAnalyticsManager
import se.alvotia.belarus.phone.verification.viewmodel.SMSCodeVerificationVM
import se.alvotia.belarus.signup.VerificationActivityProviderModule

/**
 * Provides a [SMSCodeVerificationVM] dependency.
 *
 */
@Module(includes = [VerificationActivityProviderModule::class])
class SMSCodeVerificationFragmentProviderModule {

    /**
     * Provides sms code verification view model.
     */
    @Provides
    fun providesSMSCodeVerificationVM(
        verificationRepository: VerificationRepository,
        errorParser: ErrorParser,
        analyticsManager: VerificationAnalyticsManager
    ): SMSCodeVerificationVM = SMSCodeVerificationVM(
        verificationRepository,
        errorParser,
        analyticsManager
    )
}
