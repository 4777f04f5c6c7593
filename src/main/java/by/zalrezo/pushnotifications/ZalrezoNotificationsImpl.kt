/*
 * Routes incoming push payloads to type-specific handlers and registers the device token with the
 * backend for signed-in users. The converter parses each message and the factory picks its
 * handler. The message is dropped if either step yields null, or if the app is in the foreground
 * and the handler opts out. Token registration runs in the given coroutine scope and logs failures
 * instead of throwing.
 */
package by.zalrezo.pushnotifications

import android.content.Context

import app.account.AccountInfo
import app.foreground.ForegroundObserver
import logging.ErrorLogger

import by.zalrezo.pushnotifications.data.NotificationsLocalSource
import by.zalrezo.pushnotifications.data.NotificationsSubscriptionRepository
import by.zalrezo.pushnotifications.data.entity.ZalrezoNotification as NotificationType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ZalrezoNotificationsImpl(
    private val scope: CoroutineScope,
    private val repository: NotificationsSubscriptionRepository,
    private val converter: NotificationType.NotificationSettings,
    private val tokenProvider: NotificationsLocalSource,
    private val foregroundProvider: ForegroundObserver,
    private val handlerFactory: NotificationHandlerFactory,
    private val accountInfo: AccountInfo
) : ZalrezoNotifications {

    override fun handleMessage(context: Context, data: Map<String, String>) {
        val zalrezoNotification = converter.parse(data)
        if (zalrezoNotification != null) {
            val handler = handlerFactory.getHandler(zalrezoNotification.type)
            if (handler != null) {
                // In the background the message is always handled; in the foreground it is handled
                // only when isShownInForeground returns true.
                if (!foregroundProvider.isInForeground() || handler.isShownInForeground()) {
                    handler.handle(context, zalrezoNotification)
                }
            }
        }
    }

    override fun isZalrezoMessage(data: Map<String, String>): Boolean {
        // The whole payload is parsed just to test it, so a later handleMessage call parses it a
        // second time.
        return converter.parse(data) != null
    }

    override fun onNewToken(token: String) {
        scope.launch {
            // The sign-in check runs inside the launched coroutine, so it reads the account state
            // when the coroutine executes; without an account the new token is ignored.
            if (accountInfo.id != null) {
                subscribeUser(token)
            }
        }
    }

    override fun subscribe() {
        scope.launch {
            val token = tokenProvider.getToken()
            // A null token from the provider, or no signed-in account, skips registration.
            if (token != null && accountInfo.id != null) {
                subscribeUser(token)
            }
        }
    }

    override fun unsubscribe() {
    }

    private suspend fun subscribeUser(token: String) {
        val params = tokenProvider.getParams()

        // The repository reports failure as a Result; the exception is logged and otherwise
        // swallowed, so callers never see the error.
        val error = repository
            .subscribeUser(token, params)
            .exceptionOrNull()
        if (error != null) {
            ErrorLogger.logError(error)
        }
    }
}
