/*
 * Lists the activation statuses, each carrying its lowercase string form in text.
 */
package com.oblera.android.houstonsdk.activate

internal enum class ActivateStatus(val text: String) {
  ASSIGNED("assigned"),
  FORCED("forced"),
  INVALIDEXPERIMENT("invalidexperiment")
}
