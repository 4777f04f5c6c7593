/*
 * Carries the nullable user and environment identifiers attached to an activation event.
 */
package com.oblera.android.houstonsdk.activate

internal data class User(
  val userId: String?,
  val environmentId: String?
)
