/*
 * Empty marker class annotated to silence the lint ClassVerificationFailure check.
 */
package compat

import android.annotation.SuppressLint

@SuppressLint("ClassVerificationFailure")
class VerifierSuppression
