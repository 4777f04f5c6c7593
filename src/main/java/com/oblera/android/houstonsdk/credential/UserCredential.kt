/*
 * Pairs a credential value with its type, built through create so that an empty data string is
 * stored as null.
 */
package com.oblera.android.houstonsdk.credential

internal data class UserCredential private constructor(
  val type: UserCredentialType,
  val data: String?
) {
  companion object {
    /**
     * For example, "" becomes null, but " " is kept because only empty strings are mapped, not
     * blank ones.
     */
    private fun String?.mapEmptyToNull(): String? {
      return if (this.isNullOrEmpty()) {
        null
      } else {
        this
      }
    }

    fun create(type: UserCredentialType, data: String?) = UserCredential(type, data.mapEmptyToNull())
  }
}
