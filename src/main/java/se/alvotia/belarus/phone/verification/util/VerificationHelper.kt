/*
 * Offers two ways to ask whether phone verification is needed: an RxJava stream or a suspending
 * call.
 */
package se.alvotia.belarus.phone.verification.util

import by.zalrezo.re.core.utils.ResultState

import io.reactivex.Observable

import se.alvotia.belarus.phone.verification.model.ShouldVerifyPhoneResponse

/**
 * Позволяет проверить, требуется ли пользователю верификация номера телефона
 */
interface VerificationHelper {
    fun checkVerificationRequiredObservable(): Observable<ShouldVerifyPhoneResponse>

    /**
     * The suspending variant returns its answer wrapped in ResultState rather than as a stream.
     */
    suspend fun checkVerification(): ResultState<ShouldVerifyPhoneResponse>
}
