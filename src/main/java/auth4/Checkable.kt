/*
 * Declares a contract exposing support and active flags plus three callback-driven operations
 * reporting success or cancellation.
 */
package auth4

public interface Checkable {
    public val isSupported: Boolean
    public val isActive: Boolean
    public fun check(onSuccess: () -> Unit, onCancel: () -> Unit = {})
    public fun authenticate(onSuccess: () -> Unit, onCancel: () -> Unit)
    public fun confirm(onSuccess: () -> Unit, onCancel: () -> Unit)
}
