/*
 * Models the outcome of an activation: either an assigned variant string, or no activation with an
 * optional message.
 */
package com.oblera.android.houstonsdk.activate

sealed class ActivateResult {
  class Activated(val variant: String) : ActivateResult()
  class NotActivated(val message: String? = null) : ActivateResult()
}
