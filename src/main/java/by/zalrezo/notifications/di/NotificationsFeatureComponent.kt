/*
 * Dagger component that injects the Mediator into the three notification parsers, built from a
 * NotificationsFeatureDependencies provider; the nested interface lets Dagger build that provider
 * itself from a Mediator component.
 */
package by.zalrezo.notifications.di

import by.zalrezo.notifications.ui.MarketingNotificationParser
import by.zalrezo.notifications.ui.MessagingNotificationParser
import by.zalrezo.notifications.ui.ReplyReminderNotificationParser
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.mediator.Mediator

import dagger.Component

@PerFeature
@Component(dependencies = [NotificationsFeatureDependencies::class])
abstract class NotificationsFeatureComponent {

    abstract fun inject(marketingNotificationParser: MarketingNotificationParser)

    abstract fun inject(replyReminderNotificationParser: ReplyReminderNotificationParser)

    abstract fun inject(messagingNotificationParser: MessagingNotificationParser)

    @PerFeature
    @Component(dependencies = [Mediator::class])
    internal interface NotificationsFeatureDependenciesComponent : NotificationsFeatureDependencies

    companion object {

        /**
         * Cached instance; once set, later get calls return it and ignore the dependencies they
         * pass.
         */
        private var notificationsFeatureComponent: NotificationsFeatureComponent? = null

        /**
         * Builds the component on the first call only; the !! holds because the field was just
         * assigned if it was null.
         */
        fun get(notificationsFeatureDependencies: NotificationsFeatureDependencies): NotificationsFeatureComponent {
            if (notificationsFeatureComponent == null) {
                notificationsFeatureComponent = DaggerNotificationsFeatureComponent
                    .builder()
                    .notificationsFeatureDependencies(notificationsFeatureDependencies)
                    .build()
            }

            return notificationsFeatureComponent!!
        }
    }

}
