/*
 * Declares login-state queries and session operations; only login reports its outcome through
 * callbacks.
 */
package auth4

public interface LoginHandler {
    public fun isLoggedIn(): Boolean

    public fun reset()
    public fun refresh()
    public fun login(onLogin: () -> Unit, onCancel: () -> Unit = {})
    public fun logout()
    public fun clearSession()
}
