/*
 * Sealed set of account-activation results, each a BasePaymentResult; only OpenUrl and Empty carry
 * data.
 */
package app.activation

import mvi.BasePaymentResult

sealed class ActivationAccountEvent : BasePaymentResult() {
    class OpenUrl(val url: String) : ActivationAccountEvent()
    data object OpenPhoneVerificationAccountScreen : ActivationAccountEvent()
    data object RequestPermissions : ActivationAccountEvent()

    class Empty(val count: Int) : ActivationAccountEvent()
    /**
     * Back and Close are plain classes rather than objects, so two instances are never equal by
     * value.
     */
    class Back : ActivationAccountEvent()
    class Close : ActivationAccountEvent()
}
