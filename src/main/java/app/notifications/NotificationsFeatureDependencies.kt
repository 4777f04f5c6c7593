/*
 * Collects what the notifications feature needs: the app, user-info and analytics components, plus
 * notification settings, a feature provider and messaging settings.
 */
package app.notifications

import analytics.di.AnalyticsDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.userinfo.UserInfoComponent
import by.zalrezo.pushnotifications.ZalrezoNotifications
import notifications.MessagingSettings

interface NotificationsFeatureDependencies : AppComponent, UserInfoComponent, AnalyticsDependencies {

    val notificationsSettings: ZalrezoNotifications

    val dependencies: FeatureProvider

    val userRepository: MessagingSettings
}
