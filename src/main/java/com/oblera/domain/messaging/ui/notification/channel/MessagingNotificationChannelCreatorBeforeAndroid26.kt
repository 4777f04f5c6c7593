/*
 * Provides a channel creator whose execute does nothing.
 */
package com.oblera.domain.messaging.ui.notification.channel

class MessagingNotificationChannelCreatorBeforeAndroid26 : NotificationChannelCreator {

    override fun execute() {
        // NOP
    }
}
