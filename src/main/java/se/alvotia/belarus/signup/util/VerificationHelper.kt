/*
 * Asks the server whether phone verification is required, re-running the request up to five times
 * and stopping after the first response with no authorize part.
 */
package se.alvotia.belarus.signup.util

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import se.alvotia.belarus.http.SharedHttpService
import se.alvotia.belarus.http.ShouldVerifyPhoneResponse
import se.alvotia.belarus.utils.PreferencesUtils

class VerificationHelper(private val service: SharedHttpService) {
    fun checkVerificationRequired(): Observable<ShouldVerifyPhoneResponse> = service.shouldVerifyPhone(PreferencesUtils.getToken())
        .repeat(5)
        .takeUntil { it.authorize == null }
        .filter { // retry if wrong token error
            // A response with either key error gets generateNewHash called with its challenge,
            // then let { false } drops it, so only other responses reach subscribers.
            it.authorize?.status != "NOT A VALID API-KEY" && it.authorize?.status != "NOT AN ALLOWED APPLICATION" || SharedHttpService.generateNewHash(it.authorize!!.challenge).let { false }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
