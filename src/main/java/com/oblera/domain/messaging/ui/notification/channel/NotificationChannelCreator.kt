/*
 * Declares a single execute step, with no arguments and no result, for channel setup.
 */
package com.oblera.domain.messaging.ui.notification.channel

interface NotificationChannelCreator {

    fun execute ()
}
