/*
 * Declares a verification flag, its reset, a callback-based verify step and dismissal.
 */
package auth4

public interface VerifyHandler {
    public val isVerified: Boolean

    public fun resetVerification()
    public fun verify(onVerified: () -> Unit, onCancel: () -> Unit = {})
    public fun dismiss()
}
