/*
 * Holds optional user and environment ids; hasCredential is true when either one is non-null, even
 * if it is empty.
 */
package com.oblera.android.houstonsdk.credential

internal data class UserCredentials(
  val userId: String?,
  val environmentId: String?
) {
  fun hasCredential(): Boolean {
    return environmentId != null || userId != null
  }
}
