/*
 * Drives sign-in and sign-out for LoginHandler and tracks one pending login request whose
 * callbacks run when the outcome is reported. launchLogin stores a PendingLoginCallback, then
 * either runs onLogin at once if a session exists or opens the login screen. reset and refresh
 * later consume that record. reset first sends the account built from AccountInfo to the
 * observers, AuthSubscription and AuthEvents. clearSession and logout tear down state through
 * endSession.
 */
package by.zalrezo.re.auth.login

import app.account.AccountInfo
import account2.Account
import account2.AccountObserver
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import auth4.LoginHandler
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.AuthEvents
import challenge.ChallengeStore
import javax.inject.Provider as Provider2

class AuthorizationChecker(
    private val context: Context,
    private val loginScreenNavigator: LoginScreenNavigator,
    private val zalrezoSession: ChallengeStore,
    private val accountInfo: AccountInfo,
    private val authServiceRepositories: Provider2<Set<AccountObserver>>,
    private val authEvents: AuthEvents,
    private val authSubscription: AuthSubscription,
    private val preferences: AppPreferences
) : LoginHandler {

    override fun clearSession() {
        endSession()
    }

    /**
     * Runs onCancel only when the pending request came from neither an Activity nor a Fragment, so
     * for those callers the record stays in place.
     */
    override fun refresh() {
        val source = pendingCallback?.callSource

        if (source !is Activity && source !is Fragment) {
            runCancelCallback()
        }
    }

    override fun reset() {
        saveAccountAndNotify()

        val source = pendingCallback?.callSource

        if (source !is Activity && source !is Fragment) {
            runLoginCallback()
        }
    }

    override fun isLoggedIn(): Boolean {
        return zalrezoSession.isValid()
    }

    /**
     * After the session ends, the login screen opens with null callbacks, so a later reset or
     * refresh finds nothing to invoke.
     */
    override fun logout() {
        endSession()

        launchLogin(
            source = null,
            onLogin = null,
            onCancel = null
        )
    }

    override fun login(onLogin: () -> Unit, onCancel: () -> Unit) {
        launchLogin(
            source = null,
            onLogin = onLogin,
            onCancel = onCancel
        )
    }

    /**
     * Clearing after the call stops a later reset or refresh from running the same request again.
     */
    private fun runCancelCallback() {
        pendingCallback?.onCancel?.invoke()
        pendingCallback = null
    }

    private fun runLoginCallback() {
        pendingCallback?.onLogin?.invoke()
        pendingCallback = null
    }

    private fun saveAccountAndNotify() {
        val account = Account(
            id = accountInfo.id,
            isCompany = accountInfo.isCompanyAd,
            email = accountInfo.email,
            partnerType = accountInfo.partnerType,
            isVerified = accountInfo.isVerifiedPhone
        )

        authServiceRepositories.get().forEach { it.onAccountChanged(account) }
        authSubscription.publish(account)
        authEvents.login()
    }

    /**
     * Does nothing without a valid session. Listeners hear of the sign-out before the store is
     * cleared, and observers get the old id before AccountInfo is cleared, which happens only when
     * an id exists.
     */
    private fun endSession() {
        if (zalrezoSession.isValid()) {
            authSubscription.publish(null)
            authEvents.logout()

            zalrezoSession.clear()

            accountInfo.id?.let {
                authServiceRepositories.get().forEach { observer ->
                    observer.onAccountIdChanged(it)
                }

                accountInfo.clear()
                preferences.setLastAdsInit(-1L)
            }
        }
    }

    /**
     * EXCLUDE_FROM_RECENTS is always added. Android needs NEW_TASK to start an activity from a
     * context that is not an Activity.
     */
    private fun createLoginIntent(context: Context?): Intent? {
        if (context == null) {
            return null
        }

        val intent = loginScreenNavigator.createIntent(context)

        intent.flags = intent.flags or
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS

        if (context !is Activity) {
            intent.flags = intent.flags or
                    Intent.FLAG_ACTIVITY_NEW_TASK
        }

        return intent
    }

    private fun launchLogin(
        source: Any?,
        onLogin: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) {
        // Replaces any earlier pending request without invoking its callbacks.
        pendingCallback = PendingLoginCallback(
            callSource = source,
            authorization = this,
            onLogin = onLogin,
            onCancel = onCancel
        )

        if (isLoggedIn()) {
            runLoginCallback()

            return
        }

        when (source) {
            is Activity -> {
                source.startActivityForResult(
                    createLoginIntent(context = source),
                    LOGIN_REQUEST_CODE
                )
            }

            is Fragment -> {
                // A detached Fragment has no activity, so nothing is launched and the pending
                // record stays set.
                source.activity?.let { activity ->
                    val intent = createLoginIntent(activity)
                    if (intent != null) {
                        source.startActivityForResult(intent, LOGIN_REQUEST_CODE)
                    }
                }
            }

            else -> {
                context.startActivity(
                    createLoginIntent(context)
                )
            }
        }
    }

    companion object {
        private const val LOGIN_REQUEST_CODE: Int = 12456

        /**
         * It sits in the companion object, so all AuthorizationChecker instances share one pending
         * request.
         */
        var pendingCallback: PendingLoginCallback? = null
    }

    fun interface LoginScreenNavigator {
        fun createIntent(context: Context): Intent
    }
}
