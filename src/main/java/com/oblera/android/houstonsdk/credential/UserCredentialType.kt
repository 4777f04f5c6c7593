/*
 * Names the two kinds of credential that a UserCredential can hold.
 */
package com.oblera.android.houstonsdk.credential

internal enum class UserCredentialType {
  EnvironmentId,
  UserId
}
