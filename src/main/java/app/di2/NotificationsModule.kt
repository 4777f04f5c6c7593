/*
 * Builds the push notification service. A factory maps each ZalrezoNotificationType to a provider
 * of its NotificationHandler. The singleton ZalrezoNotificationsImpl combines that factory with a
 * subscription repository, a Huawei token source, the foreground observer and the account info.
 * The subscription repository and its API are built inline over the injected Call.Factory and
 * dispatchers. They therefore belong to that one ZalrezoNotificationsImpl and are not bindings of
 * their own.
 */
package app.di2

import app.account.AccountInfo
import app.core.ApplicationProvider
import app.foreground.ForegroundObserver
import app.notifications.NotificationChannelFactory
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.pushnotifications.HuaweiTokenProvider
import by.zalrezo.pushnotifications.NotificationHandler
import by.zalrezo.pushnotifications.NotificationHandlerFactory
import by.zalrezo.pushnotifications.NotificationHandlerFactoryImpl
import by.zalrezo.pushnotifications.ZalrezoNotifications
import by.zalrezo.pushnotifications.ZalrezoNotificationsImpl
import by.zalrezo.pushnotifications.backend.ZalrezoNotificationsApi
import by.zalrezo.pushnotifications.data.NotificationsSubscriptionRepository
import by.zalrezo.pushnotifications.data.entity.ZalrezoNotification
import by.zalrezo.pushnotifications.data.entity.ZalrezoNotificationType
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import okhttp3.Call

/**
 * The push notifications of the app: the subscription, the token source and one handler per notification type
 * (NotificationChannelFactory's channels; MINDBOX pushes have none here, NotificationDispatcher shows them).
 */
@Module
object NotificationsModule {

    /**
     * Unscoped: each injection makes a new factory and a new map. Each javax.inject.Provider is a
     * lambda, so NotificationChannelFactory is called again every time a handler is fetched for
     * that type, not when the map is built. The six types listed are the only keys; a type left
     * out, such as MINDBOX, has no entry in this map.
     */
    @Provides
    fun provideNotificationHandlerFactory(): NotificationHandlerFactory = NotificationHandlerFactoryImpl(
        mapOf<ZalrezoNotificationType, Provider<NotificationHandler>>(
            ZalrezoNotificationType.MESSAGING to Provider { NotificationChannelFactory.messagingChannel() },
            ZalrezoNotificationType.REPLY_REMINDER to Provider { NotificationChannelFactory.replyReminderChannel() },
            ZalrezoNotificationType.SECURITY to Provider { NotificationChannelFactory.securityChannel() },
            ZalrezoNotificationType.FEEDBACKS to Provider { NotificationChannelFactory.feedbacksChannel() },
            ZalrezoNotificationType.CDP to Provider { NotificationChannelFactory.cdpChannel() },
            ZalrezoNotificationType.OTHER to Provider { NotificationChannelFactory.otherChannel() },
        )
    )

    /**
     * Singleton, so the subscription repository, the API created from callFactory, the
     * NotificationSettings converter and the HuaweiTokenProvider built here exist once per
     * component. The injected handlerFactory is the unscoped one above, captured when this
     * instance is first built.
     */
    @Provides
    @Singleton
    fun provideZalrezoNotifications(
        scope: CoroutineScope,
        dispatchers: DispatcherProvider,
        callFactory: Call.Factory,
        appProvider: ApplicationProvider,
        foregroundObserver: ForegroundObserver,
        handlerFactory: NotificationHandlerFactory,
        accountInfo: AccountInfo,
    ): ZalrezoNotifications = ZalrezoNotificationsImpl(
        scope = scope,
        repository = NotificationsSubscriptionRepository(dispatchers, ZalrezoNotificationsApi.create(callFactory)),
        converter = ZalrezoNotification.NotificationSettings(),
        tokenProvider = HuaweiTokenProvider(appProvider),
        foregroundProvider = foregroundObserver,
        handlerFactory = handlerFactory,
        accountInfo = accountInfo,
    )
}
