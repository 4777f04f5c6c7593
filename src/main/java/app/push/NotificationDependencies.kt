/*
 * Lets any PushHandler build a NotificationsComponent from the context's registered dependencies.
 */
package app.push

import android.content.Context
import app.di4.contextDependencies
import app.notifications.PushComponent
import app.notifications.NotificationsComponent
import app.notifications.NotificationsFeatureDependencies
import by.zalrezo.pushnotifications.NotificationHandler as PushHandler

/**
 * Builds a new component on every call, and the cast throws if the lookup returns anything else.
 */
fun PushHandler.notificationsFeature(context: Context): NotificationsComponent {
    return PushComponent.create().create(
        context.contextDependencies().get(NotificationsFeatureDependencies::class.java) as NotificationsFeatureDependencies
    )
}
