/*
 * Receives Huawei push service callbacks. On creation it builds a push component from the context
 * dependencies and injects the three fields. It then passes each incoming message's data map to
 * the dispatcher, and each new token to both the analytics tracker and the notifications module.
 */
package by.zalrezo.notifications.service

import by.zalrezo.analytics.mindbox.MindboxTracker
import by.zalrezo.pushnotifications.ZalrezoNotifications
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import app.di4.contextDependencies
import javax.inject.Inject
import notifications2.NotificationDispatcher
import app.notifications.NotificationsFeatureDependencies
import app.notifications.PushComponent

class ZalrezoMessagingService : HmsMessageService() {

    @Inject
    lateinit var mindboxAnalytics: MindboxTracker

    @Inject
    lateinit var notificationReceiver: NotificationDispatcher

    @Inject
    lateinit var zalrezoNotifications: ZalrezoNotifications

    override fun onCreate() {
        super.onCreate()
        val component = PushComponent.create()
            .create(contextDependencies()[NotificationsFeatureDependencies::class.java] as NotificationsFeatureDependencies)
        // Injection runs in onCreate so the lateinit fields are set before the message and token
        // callbacks below read them.
        component.injectMessagingService(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        notificationReceiver.handleNotification(applicationContext, message.dataOfMap)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        mindboxAnalytics.setPushToken(token)
        zalrezoNotifications.onNewToken(token)
    }
}
