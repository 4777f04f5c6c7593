/*
 * Turns the SafetyNet reCAPTCHA task callbacks into an RxJava stream that emits one token and
 * completes, or emits the failure as an error.
 */
package se.alvotia.belarus.phone.verification.model.manager

import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.safetynet.SafetyNetClient
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

class CaptchaManager(
    private val safetyNetClient: SafetyNetClient,
    private val captchaKey: String
) {
    /**
     * The request starts only on subscription, and each subscriber triggers its own verification.
     * BUFFER holds the token until downstream asks for it.
     */
    fun getCaptchaToken(): Observable<String> =
        Flowable.create<String>({ emitter ->
            safetyNetClient
                .verifyWithRecaptcha(captchaKey)
                .addOnSuccessListener { response ->
                    emitter.onNext(response.tokenResult)
                    emitter.onComplete()
                }
                .addOnFailureListener { exception ->
                    if (exception is ApiException) {
                        // Only an ApiException carries a status code, so it is logged differently.
                        // Both kinds of failure then reach onError.
                        Log.e("CAPTCHA ERROR API", "status code: ${exception.statusCode}")
                    } else {
                        Log.e("CAPTCHA ERROR", "Error: ${exception.message}")
                    }
                    emitter.onError(exception)
                }
        }, BackpressureStrategy.BUFFER).toObservable()
}
