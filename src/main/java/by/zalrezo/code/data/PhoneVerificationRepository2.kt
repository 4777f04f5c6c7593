/*
 * Defines the contract for sending and checking an SMS code; sealed results make callers handle
 * success and failure explicitly.
 */
package by.zalrezo.code.data

interface PhoneVerificationRepository2 {
    suspend fun requestCode(codeToken: String, phoneNum: String): RequestCodeResult
    suspend fun verifySmsCode(codeToken: String, code: String, phoneNum: String): VerifyResult

    sealed class VerifyResult {
        object VerifySuccess : VerifyResult()
        class VerifyFailure(val e: Throwable) : VerifyResult()
    }

    sealed class RequestCodeResult {
        /**
         * Carries the code token returned by the send step.
         */
        class CodeSent(val newCodeToken: String) : RequestCodeResult()
        class RequestCodeFailure(val e: Throwable) : RequestCodeResult()
    }
}
