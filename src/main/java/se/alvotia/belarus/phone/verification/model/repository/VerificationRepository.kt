/*
 * Builds request bodies for the verification service and gets the captcha token that the code
 * request needs. A caller gets a token with getCaptchaToken, passes it to validatePhoneNum, and
 * then passes the SMS code and a code token to verifySMSCode. The code token is sent under the
 * same code_token key that VerificationResponse reads codeToken from. The session supplies the
 * session id for both bodies.
 */
package se.alvotia.belarus.phone.verification.model.repository

import by.zalrezo.captcha.CaptchaManager
import by.zalrezo.re.auth.session.Session

import io.reactivex.Observable

import java.util.HashMap

import kotlinx.coroutines.rx2.rxSingle

import se.alvotia.belarus.phone.verification.model.datasource.remote.VerificationResponse
import se.alvotia.belarus.phone.verification.model.datasource.remote.VerificationService

class VerificationRepository(
    private val captchaManager: CaptchaManager,
    private val verificationService: VerificationService,
    private val session: Session
) {

    fun getCaptchaToken(): Observable<String> {
        // The captcha call runs inside rxSingle, so an exception from getOrThrow reaches
        // subscribers as an error. The resulting single value is then exposed as an Observable.
        return rxSingle { captchaManager.getCaptchaToken().getOrThrow() }.toObservable()
    }

    fun validatePhoneNum(phoneNum: String, captchaToken: String): Observable<VerificationResponse> {
        return verificationService.validatePhoneNum(preparePhoneValidationRequestBody(phoneNum, captchaToken))
    }

    fun verifySMSCode(smsCode: String, smsCodeToken: String): Observable<VerificationResponse> {
        return verificationService.verifySMSCode(prepareSMSVerificationRequestBody(smsCode, smsCodeToken))
    }

    private fun preparePhoneValidationRequestBody(phoneNum: String, captchaToken: String): Map<String, String> {
        return mutableMapOf<String, String>(
            "session_id" to session.sessionID,
            "phone" to phoneNum,
            "captcha_user_token" to captchaToken
        ).apply { putAll(captchaManager.getCaptchaParams()) }
    }

    /**
     * Returns a HashMap because the service's verifySMSCode declares that exact type.
     */
    private fun prepareSMSVerificationRequestBody(smsCode: String, smsCodeToken: String): HashMap<String, String> {
        return hashMapOf(
            "session_id" to session.sessionID,
            "code" to smsCode,
            "code_token" to smsCodeToken
        )
    }
}
