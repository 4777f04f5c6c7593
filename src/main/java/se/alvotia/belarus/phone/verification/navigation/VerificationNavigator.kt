/*
 * Screen transitions that the verification flow requests, from a sent SMS through changing the
 * number, cancelling, finishing or opening support.
 */
package se.alvotia.belarus.phone.verification.navigation

interface VerificationNavigator {

    fun onSMSSent()

    fun changePhoneNumber()

    fun onSMSCodeVerified()

    fun cancelPhoneValidation()

    fun cancelSMSCodeVerification()

    fun completeVerification()

    fun openSupport()

}
