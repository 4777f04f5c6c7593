/*
 * Satisfies VerificationAnalyticsManager with empty bodies, so every verification analytics
 * callback it receives is ignored.
 */
package se.alvotia.belarus.signup.util

import se.alvotia.belarus.phone.verification.util.VerificationAnalyticsManager

class VerificationAnalyticsManagerImpl : VerificationAnalyticsManager {
    override fun onVerificationScreenOpened() {}
    
    override fun onPhoneValidationError(errorMessage: String) {}
    
    override fun onSMSCodeVerificationError(errorMessage: String) {}
    
    override fun onVerificationSuccess() {}
}
