/*
 * Dependency-free Dagger factory that supplies a RetryPolicy from MessagingModule.providers,
 * null-checked; create() returns one shared instance kept in a nested class.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.retry.RetryPolicy;

import dagger.internal.Factory;

public final class EventStreamProvider implements Factory<RetryPolicy> {
    public static EventStreamProvider create() {
        return EventStreamProviderHolder.INSTANCE;
    }

    public static RetryPolicy provideEventStream() {
        return checkNotNullFromProvides(MessagingModule.providers.provideRetryPolicy());
    }

    @Override
    public RetryPolicy get() {
        return provideEventStream();
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, on the first
     * create() call, and the JVM runs that initialization only once even under concurrent calls.
     */
    public static final class EventStreamProviderHolder {
        public static final EventStreamProvider INSTANCE = new EventStreamProvider();
    }
}
