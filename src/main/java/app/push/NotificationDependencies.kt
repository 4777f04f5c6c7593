package app.push

import android.content.Context
import app.di4.contextDependencies
import app.notifications.DaggerNotificationsComponent
import app.notifications.NotificationsComponent
import app.notifications.NotificationsFeatureDependencies
import by.zalrezo.pushnotifications.PushHandler

/**
 * Builds a new component on every call, so each show creates one; the cast throws if the context
 * holds no NotificationsFeatureDependencies.
 */
fun PushHandler.notificationsFeature(context: Context): NotificationsComponent {
    return DaggerNotificationsComponent.factory().create(
        context.contextDependencies().get(NotificationsFeatureDependencies::class.java) as NotificationsFeatureDependencies
    )
}
