/*
 * Hands out the handler from NotificationChannelFactory.INSTANCE.replyReminderChannel(), which
 * checkNotNullFromProvides rejects if null. get() forwards to the static provider.
 */
package app.notifications;

import by.zalrezo.pushnotifications.NotificationHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushTrackerFactory implements Factory<NotificationHandler> {

    public static PushTrackerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NotificationHandler provideNotifications() {
        return Preconditions.checkNotNullFromProvides(NotificationChannelFactory.INSTANCE.replyReminderChannel());
    }

    @Override
    public NotificationHandler get() {
        return provideNotifications();
    }

    /**
     * Initialized by the JVM on first access from create(), so the single factory exists only once
     * it is needed.
     */
    public static final class InstanceHolder {

        public static final PushTrackerFactory INSTANCE = new PushTrackerFactory();
    }
}
