/*
 * Chains login and verification: check logs in and then verifies, authenticate only verifies, and
 * confirm only logs in. Each entry point parks its callbacks in a companion-level slot shared by
 * every instance, so the latest call on any instance replaces the earlier pair. Whichever of
 * fireSuccess or fireCancel runs first invokes the pair and clears the slot.
 */
package verification2

import auth4.Checkable
import auth4.LoginHandler
import auth4.VerifyHandler

class VerificationFlow(
    private val verificationApi: VerifyHandler,
    private val authorizationApi: LoginHandler,
) : Checkable {

    /**
     * Supported only while the login handler reports a signed-in user.
     */
    override val isSupported: Boolean
        get() = authorizationApi.isLoggedIn()

    override val isActive: Boolean
        get() = verificationApi.isVerified

    override fun check(onSuccess: () -> Unit, onCancel: () -> Unit) {
        // Stored before login starts, because runVerification and fireCancel read the slot when
        // the chain finishes.
        pendingCallbacks = PendingCallbacks(onSuccess, onCancel)
        authorizeAndThenVerify()
    }

    override fun authenticate(onSuccess: () -> Unit, onCancel: () -> Unit) {
        pendingCallbacks = PendingCallbacks(onSuccess, onCancel)
        runVerification()
    }

    override fun confirm(onSuccess: () -> Unit, onCancel: () -> Unit) {
        pendingCallbacks = PendingCallbacks(onSuccess, onCancel)
        authorizationApi.login(
            onLogin = { onSuccess() },
            onCancel = { onCancel() },
        )
    }

    fun fireCancel() {
        // With no pending pair nothing is invoked, and clearing afterwards means a repeated report
        // fires nothing.
        pendingCallbacks?.onCancel?.invoke()
        pendingCallbacks = null
    }

    fun fireSuccess() {
        pendingCallbacks?.onSuccess?.invoke()
        pendingCallbacks = null
    }

    fun authorizeAndThenVerify() {
        authorizationApi
            .login(
                onLogin = ::runVerification,
                onCancel = ::fireCancel,
            )
    }

    fun runVerification() {
        verificationApi
            .verify(
                onVerified = ::fireSuccess,
                onCancel = ::fireCancel,
            )
    }

    companion object {
        // Shared by all instances, so callbacks survive across flow objects
        private var pendingCallbacks: PendingCallbacks? = null
    }

}
