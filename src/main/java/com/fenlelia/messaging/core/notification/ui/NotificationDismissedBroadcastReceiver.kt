/*
 * Handles a dismiss action for one or more messaging notifications. createDismissIntent packs the
 * NotificationMessages into the Intent. onReceive acts only while isPaused() is true for the
 * context. It then removes each conversation's notification through the notifications handler,
 * tracks a dismiss event and dismisses the matching Knocker notification.
 */
package com.fenlelia.messaging.core.notification.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import c40.DismissNotificationEvent

import com.fenlelia.messaging.core.notification.ui.model.NotificationMessage

import e40.isPaused

import f40.AppComponent

import fm0.Knocker

import timber.log.Timber

internal class NotificationDismissedBroadcastReceiver : BroadcastReceiver() {

    companion object {
        fun createDismissIntent(
            context: Context,
            notifications: Collection<NotificationMessage>,
            actionId: String
        ): Intent {
            return Intent(context, NotificationDismissedBroadcastReceiver::class.java).apply {
                // The actionId suffix keeps intents for different notifications distinct;
                // onReceive matches only the prefix.
                this.action = "com.fenlelia.messaging.getUi.utils.DismissAction" + actionId
                // An empty collection adds no extra, so onReceive reads null and does nothing.
                if (notifications.isNotEmpty()) {
                    this.putParcelableArrayListExtra(
                        "com.fenlelia.messaging.getUi.utils.key_notification",
                        ArrayList(
                            notifications
                        )
                    )
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (!action.isNullOrEmpty() && action.startsWith(
                "com.fenlelia.messaging.getUi.utils.DismissAction"
            ) && context.isPaused()
        ) {
            getNotificationsExtra(intent)?.let { notifications ->
                notifications.takeIf { it.isNotEmpty() }
                    ?.let {
                        // The component is fetched only when at least one message is present; the
                        // handler and tracker are paired so the also block can destructure them.
                        AppComponent.getComponent()
                            .let { appComponent ->
                                appComponent.provideNotificationsHandler(context) to appComponent.provideTracker()
                            }
                    }
                    ?.also { (notificationsHandler, tracker) ->
                        notifications.forEach { message ->
                            notificationsHandler.removeNotification(message.conversationIdValue, context)
                            // One event with eventType 6 is tracked for each dismissed message.
                            tracker.track(
                                DismissNotificationEvent(
                                    conversationId = message.conversationIdValue,
                                    eventType = 6
                                )
                            )

                            // An IllegalStateException from Knocker is logged and swallowed for
                            // each message, so the remaining messages are still removed and
                            // tracked.
                            try {
                                // A null lookup result skips the dismiss call.
                                Knocker.getNotification(context, message.notificationId)
                                    ?.apply {
                                        Knocker.dismissNotification(
                                            context,
                                            this
                                        )
                                    }
                            } catch (exception: IllegalStateException) {
                                Timber.tag("MESSAGING_TAG")
                                    .e(
                                        exception,
                                        "Knocker must be initialized, call Knocker.init(context) in the Application class, or in the first Activity"
                                    )
                            }
                        }
                    }
            }
        }
    }

    private fun getNotificationsExtra(intent: Intent): List<NotificationMessage>? {
        // Returns null when the extra is absent, which onReceive treats as nothing to do.
        return intent.getParcelableArrayListExtra("com.fenlelia.messaging.getUi.utils.key_notification")
    }
}
