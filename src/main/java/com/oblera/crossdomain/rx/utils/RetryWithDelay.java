package com.oblera.crossdomain.rx.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Used with retryWhen: each upstream error either schedules a resubscription after a delay or ends
 * the stream with that error.
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

    private int maxAttempts;
    /**
     * The count is never reset, so one instance used for several streams, or resubscribed, shares
     * its attempt budget.
     */
    private int retryCount = 0;

    private int delayInMilliseconds;
    private Scheduler scheduler;

    /**
     * Uses the default Schedulers.computation() to defer delaying the throwable.
     */
    public RetryWithDelay(final int maxAttempts, final int delayInMilliseconds) {
        this(maxAttempts, delayInMilliseconds, Schedulers.computation());
    }

    /**
     * Defines a RetryWithDelay.
     *
     * @param maxAttempts         Max attempts before giving up.
     * @param delayInMilliseconds Delay between retries
     * @param scheduler           The scheduler used to defer the subscription to the throwable
     *                            using a timer.
     */
    public RetryWithDelay(final int maxAttempts, final int delayInMilliseconds, final Scheduler scheduler) {
        this.maxAttempts = maxAttempts;
        this.delayInMilliseconds = delayInMilliseconds;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> attempts) {
        return attempts
                .flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public Observable<?> apply(Throwable throwable) {
                        // With maxAttempts 3 the first two errors each wait and retry, and the
                        // third is passed on, giving three subscriptions in all. maxAttempts of 1
                        // or less never retries.
                        if (++retryCount < maxAttempts) {
                            // When this Observable calls onNext, the original Observable will be
                            // retried (i.e. re-subscribed).
                            return Observable.timer(delayInMilliseconds,
                                    TimeUnit.MILLISECONDS,
                                    scheduler);
                        }

                        // Max retries hit. Just pass the throwable to the subscriber
                        return Observable.error(throwable);
                    }
                });
    }
}
