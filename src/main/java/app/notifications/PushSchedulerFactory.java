/*
 * Hands out the handler from NotificationChannelFactory.INSTANCE.otherChannel(), which
 * checkNotNullFromProvides rejects if null. get() simply forwards to the static provider.
 */
package app.notifications;

import by.zalrezo.pushnotifications.NotificationHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushSchedulerFactory implements Factory<NotificationHandler> {

    /**
     * Returns the same holder instance on every call rather than building a new factory.
     */
    public static PushSchedulerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NotificationHandler provideNotifications() {
        return Preconditions.checkNotNullFromProvides(NotificationChannelFactory.INSTANCE.otherChannel());
    }

    @Override
    public NotificationHandler get() {
        return provideNotifications();
    }

    public static final class InstanceHolder {

        public static final PushSchedulerFactory INSTANCE = new PushSchedulerFactory();
    }
}
