/*
 * Single-method callback, onAuthFailed, invoked when authentication fails.
 */
package by.zalrezo.re.auth.session

interface OnAuthFailedListener {
    fun onAuthFailed()
}
