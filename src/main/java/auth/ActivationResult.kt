/*
 * Enumerates the outcomes of an account activation attempt. Three failure cases carry SpanContent
 * to show, four are singletons, and only SuccessCode returns data: a token string.
 */
package auth

import by.zalrezo.sharedmodels.entity.SpanContent

sealed class ActivationResult {

    data class OutOfLimit(
        val spanContent: SpanContent
    ) : ActivationResult()

    data class CodeInvalid(
        val spanContent: SpanContent
    ) : ActivationResult()

    data object Blocked : ActivationResult()

    data object AlreadyActivatedError : ActivationResult()

    data object Error : ActivationResult()

    data object NoInternet : ActivationResult()

    data class CodeIncorrect(
        val spanContent: SpanContent
    ) : ActivationResult()

    data object Success : ActivationResult()

    /**
     * Unlike Success, this outcome hands a token back to the caller.
     */
    data class SuccessCode(
        val token: String
    ) : ActivationResult()

}
