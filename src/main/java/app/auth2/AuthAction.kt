/*
 * Declares the sealed family of auth actions, all subtypes of BasePaymentResult.
 */
package app.auth2

import mvi.BasePaymentResult

sealed class AuthAction : BasePaymentResult()
