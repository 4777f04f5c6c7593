/*
 * Base type for the per-content-type parsers, which also resolves their Dagger component through
 * the application context.
 */
package by.zalrezo.notifications.ui

import android.content.Context

import by.zalrezo.notifications.di.NotificationsFeatureComponent
import by.zalrezo.re.core.di.DaggerComponentsFactory

import com.oblera.knocker.android.model.KnockerNotification

abstract class NotificationParser {

    abstract fun showNotification(context: Context, knockerNotification: KnockerNotification)

    /**
     * The application context must return a DaggerComponentsFactory for this service name,
     * otherwise the cast throws.
     */
    fun getNotificationsFeatureComponent(context: Context) =
        (context.applicationContext?.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory)
            .get(context.applicationContext, NotificationsFeatureComponent::class.java)

    abstract fun shouldShowInForeground(): Boolean
}
