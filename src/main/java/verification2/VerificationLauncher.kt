/*
 * Implements verification by opening a verification screen, unless the account already has a
 * verified phone, in which case success fires at once. Callbacks wait in a companion-level slot
 * shared by all instances, and only the most recent verify call's pair is kept. dismiss,
 * resetVerification and the invoke methods later fire success or cancel and clear the slot.
 */
package verification2

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.account.AccountInfo
import auth4.VerifyHandler
import services.VerificationServiceRepository

class VerificationLauncher(
    private val context: Context,
    private val accountInfo: AccountInfo,
    private val verificationScreenNavigator: IntentFactory,
    private val verificationServiceRepositories: Set<VerificationServiceRepository>,
) : VerifyHandler {
    interface IntentFactory {
        fun createIntent(context: Context): Intent
    }
    /**
     * Resetting reports cancel to any waiting caller.
     */
    override fun resetVerification() {
        invokeCancel()
    }

    override val isVerified: Boolean
        get() = accountInfo.isVerifiedPhone

    override fun verify(
        onVerified: () -> Unit,
        onCancel: () -> Unit
    ) {
        // Stored before the check, so an already verified account reaches invokeSuccess with this
        // pair set.
        pendingCallbacks = PendingCallbacks(onVerified, onCancel)
        if (isVerified) {
            invokeSuccess()
        } else {
            context.startActivity(createVerificationIntent(context))
        }
    }

    override fun dismiss() {
        // Resets every service repository before reporting success.
        verificationServiceRepositories.forEach { it.reset() }
        invokeSuccess()
    }

    fun createVerificationIntent(context: Context?): Intent? {
        return if (context == null) {
            null
        } else {
            verificationScreenNavigator.createIntent(context)
                .apply {
                    // Keeps the screen out of recents; a non-Activity context has no task of its
                    // own, so NEW_TASK is needed to start an activity from it.
                    flags = flags or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    if (context !is Activity) {
                        flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                }
        }
    }

    fun invokeSuccess() {
        pendingCallbacks?.onSuccess?.invoke()
        pendingCallbacks = null
    }

    fun invokeCancel() {
        pendingCallbacks?.onCancel?.invoke()
        pendingCallbacks = null
    }

    companion object {
        // Shared by all instances, so callbacks survive until the verification screen reports back
        private var pendingCallbacks: PendingCallbacks? = null
    }
}
