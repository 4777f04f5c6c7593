/*
 * Resolves handlers from an injected map of per-type providers.
 */
package by.zalrezo.pushnotifications

import by.zalrezo.pushnotifications.data.entity.ZalrezoNotificationType

import javax.inject.Provider as InstanceProvider

class NotificationHandlerFactoryImpl(
    private val handlers: Map<ZalrezoNotificationType, @JvmSuppressWildcards InstanceProvider<NotificationHandler>>
) : NotificationHandlerFactory {

    override fun getHandler(zalrezoNotificationType: ZalrezoNotificationType): NotificationHandler? {
        // Types missing from the map yield null; otherwise the provider is asked for a handler on
        // each call.
        return handlers[zalrezoNotificationType]?.get()
    }
}
