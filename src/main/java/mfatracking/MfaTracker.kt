package mfatracking

import app.analytics12.EventTracker
import javax.inject.Inject

/**
 * Analytics of the MFA turn-on screens (description, phone confirmation, success), sent through the
 * Pulse event tracker under the "my-account-security" page the other MFA events use.
 * Event names from the method names: none is given in the code.
 */
class MfaTracker @Inject constructor(private val pulse: EventTracker) {

    fun trackTurnOnMfa() {
        pulse.logUIClick(pageName = PAGE_NAME, eventName = "Turn on mfa")
    }

    fun trackScreenShown() {
        pulse.logPageViewEvent(pageName = PAGE_NAME, eventName = "Screen shown")
    }

    fun trackAcceptPhoneNumber() {
        pulse.logUIClick(pageName = PAGE_NAME, eventName = "Accept phone number")
    }

    fun trackChangePhoneNumber() {
        pulse.logUIClick(pageName = PAGE_NAME, eventName = "Change phone number")
    }

    private companion object {
        const val PAGE_NAME = "my-account-security"
    }
}
