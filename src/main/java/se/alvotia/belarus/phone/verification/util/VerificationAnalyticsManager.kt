/*
 * Analytics events for verification: screen opened, success, and the error message of each step.
 */
package se.alvotia.belarus.phone.verification.util

interface VerificationAnalyticsManager {

    fun onVerificationSuccess()

    fun onPhoneValidationError(errorMessage: String)

    fun onVerificationScreenOpened()

    fun onSMSCodeVerificationError(errorMessage: String)
}
