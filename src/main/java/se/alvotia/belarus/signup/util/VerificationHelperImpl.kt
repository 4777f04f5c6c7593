/*
 * Asks the shared HTTP service whether the current session must verify its phone, in two forms: an
 * Rx Observable and a suspend call whose outcome is wrapped by result into a ResultState.
 */
package se.alvotia.belarus.signup.util

import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.utils.ResultState

import io.reactivex.Observable

import se.alvotia.belarus.http.SharedHttpService
import se.alvotia.belarus.phone.verification.model.ShouldVerifyPhoneResponse
import se.alvotia.belarus.phone.verification.util.VerificationHelper
import se.alvotia.belarus.utils.PreferencesUtils

class VerificationHelperImpl(private val service: SharedHttpService): VerificationHelper {
    override fun checkVerificationRequiredObservable(): Observable<ShouldVerifyPhoneResponse> {
        // The session ID is read from PreferencesUtils on each call, not cached.
        return service.shouldVerifyPhoneObservable(PreferencesUtils.getSessionID())
    }

    override suspend fun checkVerification(): ResultState<ShouldVerifyPhoneResponse> {
       return result { service.shouldVerifyPhone(PreferencesUtils.getSessionID()) }
    }

}
