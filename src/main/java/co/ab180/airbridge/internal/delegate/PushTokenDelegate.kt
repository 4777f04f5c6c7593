/*
 * Forwards a changed push token to onPushToken, but holds delivery back until checkPendingToken
 * opens the gate. registerPushToken stores each new token in DeferredDeepLinkStorage and sets a
 * changed flag. Delivery needs the gate open, the changed flag set and a non-empty stored token.
 * resetTokenFlag clears the changed flag, after which the stored token is no longer delivered.
 */
package co.ab180.airbridge.internal.delegate

import co.ab180.airbridge.internal.LogHolder
import co.ab180.airbridge.internal.debris.DebrisInjector
import co.ab180.airbridge.internal.storage.preference.DeferredDeepLinkStorage
import java.util.concurrent.atomic.AtomicBoolean

class PushTokenDelegate(private val onPushToken: (token: String) -> Unit) {

    private val lazyStorage = DebrisInjector.inject(DeferredDeepLinkStorage::class.java)
    private fun getService() = lazyStorage.value

    /**
     * True until checkPendingToken runs; once cleared, nothing in this class sets it back.
     */
    private val pending = AtomicBoolean(true)

    private fun tryDeliverToken(): Boolean =
        if (!pending.get() && getService().isPushTokenChanged() && !getService().getPushToken().isNullOrEmpty()) {
            onPushToken(getService().getPushToken())
            true
        } else {
            false
        }

    /**
     * Opens the gate and makes one delivery attempt, returning whether a token was delivered.
     */
    fun checkPendingToken() =
        pending.set(false).let { tryDeliverToken() }

    fun getCallback() = onPushToken

    fun resetTokenFlag() {
        getService().setPushTokenChanged(false)
    }

    fun registerPushToken(pushToken: String): Boolean {
        // Example: registering "abc" twice returns true and then false, and the second call stores
        // nothing.
        if (pushToken.isEmpty() || getService().getPushToken() == pushToken) {
            return false
        }
        LogHolder.logger.d("Push token is registered")
        getService().setPushToken(pushToken)
        getService().setPushTokenChanged(true)
        // Before the gate opens, this stores the token and flag without delivering;
        // checkPendingToken delivers it later. Delivery does not clear the changed flag.
        tryDeliverToken()
        return true
    }
}
