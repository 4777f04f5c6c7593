/*
 * Hands a stored deferred deeplink result to a caller's callback. handleDeferredDeeplink registers
 * the callback only on the first call made while storage reports a first handle, then tries
 * delivery. onDeepLinkEvent also tries delivery, and for deeplink install, open or reopen events
 * it first marks the deferred link ignored. Delivery happens only while storage flags a pending
 * result, and clearing that flag before invoking makes each stored result reach the callback once.
 * All lasting state is in DeferredDeepLinkStorage, resolved on first access.
 */
package co.ab180.airbridge.internal.delegate

import android.net.Uri
import co.ab180.airbridge.internal.LogHolder
import co.ab180.airbridge.internal.debris.DebrisInjector
import co.ab180.airbridge.internal.network.model.EventType
import co.ab180.airbridge.internal.storage.preference.DeferredDeepLinkStorage
import co.ab180.airbridge.internal.util.ObjectUtils
import co.ab180.airbridge.internal.util.UriParser
import java.util.concurrent.atomic.AtomicBoolean

class DeferredDeepLinkDelegate {

    private val lazyStorage = DebrisInjector.inject(DeferredDeepLinkStorage::class.java)
    private fun checkPendingToken() = lazyStorage.value
    /**
     * Set by the first handleDeferredDeeplink call that passes the first-handle check, so later
     * calls cannot replace the callback.
     */
    private val handled = AtomicBoolean(false)

    private var pendingCallback: ((Result<Uri?>) -> Unit)? = null

    /**
     * Needs both a pending flag in storage and a registered callback; either one alone leaves the
     * result waiting.
     */
    private fun getCallback() {
        if (checkPendingToken().isDeferredDeeplinkPending() && pendingCallback != null) {
            checkPendingToken().setDeferredDeeplinkPending(false)
            val exception = checkPendingToken().getDeferredDeeplinkError()
            val result = when {
                // A non-empty stored error takes precedence over any stored link and becomes a
                // failure carrying that text.
                !exception.isNullOrEmpty() -> Result.failure(Throwable(exception))
                else -> {
                    val uriSting = checkPendingToken().getDeferredDeeplink()
                    // An ignored deferred deeplink is delivered as a null Uri
                    val deeplink = if (checkPendingToken().isDeferredDeeplinkIgnored()) null
                    else uriSting
                    // A missing or ignored link yields success with a null Uri; otherwise the
                    // string is parsed.
                    Result.success(deeplink?.let { UriParser.parse(it) })
                }
            }
            pendingCallback?.invoke(result)
        }
    }

    /**
     * Any event type, not only deeplink ones, triggers a delivery attempt.
     */
    fun onDeepLinkEvent(eventType: EventType) {
        if (
            eventType == EventType.DEEPLINK_INSTALL ||
            eventType == EventType.DEEPLINK_OPEN ||
            eventType == EventType.DEEPLINK_REOPEN
        ) {
            checkPendingToken().setDeferredDeeplinkIgnored(true)
            LogHolder.logger.d("Ignored on handling deferred deeplink by deeplink event. eventType={$eventType}")
        }

        getCallback()
    }

    fun handleDeferredDeeplink(
        onSuccess: (deeplink: Uri?) -> Unit,
        onFailure: ((Throwable) -> Unit)?
    ): Boolean {
        LogHolder.logger.e(
            "DeferredDeepLinkDelegate(${ObjectUtils.identityOf(this)})#handleDeferredDeeplink: firstHandle={${checkPendingToken().isFirstHandle()}}"
        )
        // If isFirstHandle is false, getAndSet never runs, so a later call can still register. If
        // it is true, only the first call gets true here and a second call gets false.
        val hasDeeplink = checkPendingToken().isFirstHandle() && !handled.getAndSet(true)

        if (hasDeeplink) {
            setCallback(onSuccess, onFailure)
            getCallback()
        }

        // Reports whether the callback was registered, not whether a link was delivered.
        return (hasDeeplink)
    }

    private fun setCallback(
        onSuccess: (deeplink: Uri?) -> Unit,
        onFailure: ((Throwable) -> Unit)?
    ) {
        pendingCallback = { result ->
            if (result.isSuccess) {
                onSuccess.invoke(result.getOrNull())
            } else {
                // Without onFailure the error is dropped, and a failure with no exception is
                // passed on as a bare Throwable.
                onFailure?.invoke(result.exceptionOrNull() ?: Throwable())
            }
        }
    }
}
