/*
 * Builds the notification feature's injector from a NotificationsFeatureDependencies object and
 * uses it to hand dependencies to push handlers, the messaging service, a
 * MindboxNotificationHandler and the dismissal receiver. create() gives a factory whose
 * create(components) rejects null and wraps the dependencies in PushComponentImpl. Each public
 * inject method forwards to a helper. That helper reads every dependency from appComponent at that
 * moment, null-checks it and passes it to a static injector. Nothing is cached, so repeated
 * injections query the dependencies again and get fresh mappers and dispatchers.
 */
package app.notifications;

import by.zalrezo.notifications.MessagingNotificationDismissedBroadcastReceiver;
import by.zalrezo.notifications.handlers.MindboxNotificationHandler;
import by.zalrezo.notifications.service.ZalrezoMessagingService;
import dagger.internal.Preconditions;
import dispatch.NotificationDismissedInjector;
import notifications2.NotificationDispatcher;
import app.pushnotifications.mapping.PushNotificationMapper;
import app.push.ActionPushHandler;
import app.push.LocalNotificationPublisher;
import app.push.PushJobServiceInjector;
import app.push.PushReceiverInjector;
import app.push.PushWorkerInjector;
import app.push.ReplyPushHandler;
import service.MessagingServiceInjector;
import app.pushnotifications.wrapper.MindboxHandlerInjector;
import app.pushnotifications.wrapper.PushNotificationsHandler;

public final class PushComponent {

    /**
     * Each call returns a new, stateless factory.
     */
    public static NotificationsComponent.Factory create() {
        return new PushComponentFactory();
    }

    public static final class PushComponentFactory implements NotificationsComponent.Factory {

        @Override
        public NotificationsComponent create(NotificationsFeatureDependencies components) {
            // A null argument fails here, when the component is built, instead of at the first
            // injection.
            Preconditions.checkNotNull(components);
            return new PushComponentImpl(components);
        }
    }

    public static final class PushComponentImpl extends NotificationsComponent {

        /**
         * Source of every shared dependency. Its getters are called during each injection, so it
         * must be ready before any inject method runs.
         */
        public final NotificationsFeatureDependencies appComponent;
        public final PushComponentImpl self;

        public PushComponentImpl(NotificationsFeatureDependencies components) {
            self = this;
            appComponent = components;
        }

        @Override
        public void injectMessageHandler(ActionPushHandler handler) {
            injectReceiverMembers(handler);
        }

        @Override
        public void injectDefaultHandler(LocalNotificationPublisher handler) {
            injectWorkerMembers(handler);
        }

        @Override
        public void injectReplyReminderHandler(ReplyPushHandler handler) {
            injectJobServiceMembers(handler);
        }

        @Override
        public void injectMessagingService(ZalrezoMessagingService service) {
            injectMessagingServiceMembers(service);
        }

        @Override
        public void injectMindboxHandler(MindboxNotificationHandler handler) {
            injectMindboxHandlerMembers(handler);
        }

        @Override
        public void injectMessagingDismissedReceiver(MessagingNotificationDismissedBroadcastReceiver receiver) {
            injectDismissedReceiverMembers(receiver);
        }

        /**
         * Only the getDependencies() object is passed on; the publisher gets no mapper, repository
         * or preferences.
         */
        public final LocalNotificationPublisher injectWorkerMembers(LocalNotificationPublisher instance) {
            PushWorkerInjector.injectWorker(instance, Preconditions.checkNotNullFromComponent(appComponent.getDependencies()));

            return instance;
        }

        public final ActionPushHandler injectReceiverMembers(ActionPushHandler instance) {
            // A new PushNotificationMapper per handler, not shared between handlers.
            PushReceiverInjector.injectMapper(instance, new PushNotificationMapper());
            // checkNotNullFromComponent throws if the dependencies object returns null, so a
            // missing binding surfaces here rather than later inside the handler.
            PushReceiverInjector.injectMediator(instance, Preconditions.checkNotNullFromComponent(appComponent.getDependencies()));
            PushReceiverInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserRepository()));
            PushReceiverInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));

            return instance;
        }

        /**
         * Same four dependencies, in the same order, as injectReceiverMembers, but passed through
         * PushJobServiceInjector.
         */
        public final ReplyPushHandler injectJobServiceMembers(ReplyPushHandler instance) {
            PushJobServiceInjector.injectMapper(instance, new PushNotificationMapper());
            PushJobServiceInjector.injectMediator(instance, Preconditions.checkNotNullFromComponent(appComponent.getDependencies()));
            PushJobServiceInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserRepository()));
            PushJobServiceInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()));

            return instance;
        }

        /**
         * Pairs the handler from MindboxNotificationHandlerFactory with a new
         * PushNotificationsHandler. It is called once per messaging-service injection, so each
         * service gets its own dispatcher.
         */
        public final NotificationDispatcher createNotificationHelper() {
            return new NotificationDispatcher(MindboxNotificationHandlerFactory.provideMindboxHandler(), createMindboxClient());
        }

        public final ZalrezoMessagingService injectMessagingServiceMembers(ZalrezoMessagingService instance) {
            MessagingServiceInjector.injectMessagingRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getMindboxAnalytics()));
            // The dispatcher is built between the repository and the settings injections. It reads
            // getNotificationsSettings() on its own, separately from the next line.
            MessagingServiceInjector.injectDispatcher(instance, createNotificationHelper());
            MessagingServiceInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationsSettings()));

            return instance;
        }

        public final MessagingNotificationDismissedBroadcastReceiver injectDismissedReceiverMembers(MessagingNotificationDismissedBroadcastReceiver instance) {
            NotificationDismissedInjector.inject(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserRepository()));

            return instance;
        }

        public final MindboxNotificationHandler injectMindboxHandlerMembers(MindboxNotificationHandler instance) {
            // The handler gets both the general dependencies object and the same
            // getMindboxAnalytics() object that the messaging service receives.
            MindboxHandlerInjector.injectDependencies(instance, Preconditions.checkNotNullFromComponent(appComponent.getDependencies()));
            MindboxHandlerInjector.injectMessagingRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getMindboxAnalytics()));

            return instance;
        }

        public final PushNotificationsHandler createMindboxClient() {
            // Built fresh for every dispatcher from the current notification settings.
            return new PushNotificationsHandler(Preconditions.checkNotNullFromComponent(appComponent.getNotificationsSettings()));
        }
    }
}
