/*
 * Same delayed-retry rule as RetryWithDelay, shaped for retryWhen operators that hand errors over
 * as a Flowable and take a Publisher back, as Single's does.
 */
package com.oblera.domain.messaging.utils;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class SingleRetryWithDelay implements Function<Flowable<? extends Throwable>, Publisher<?>> {

    private int maxAttempts;
    private int delayInMilliseconds;
    /**
     * Shared across every error this instance sees, with no reset.
     */
    private int retryCount;
    private Scheduler scheduler;

    public SingleRetryWithDelay(final int maxAttempts, final int delayInMilliseconds, Scheduler scheduler) {
        this.retryCount = 0;
        this.maxAttempts = maxAttempts;
        this.delayInMilliseconds = delayInMilliseconds;
        this.scheduler = scheduler;
    }

    @Override
    public Publisher<?> apply(Flowable<? extends Throwable> flowable) {
        return flowable.flatMap(f -> {
            // The timer's single emission triggers the resubscription; returning the error ends
            // retrying.
            if (++retryCount < maxAttempts) {
                return Flowable
                        .timer(delayInMilliseconds, TimeUnit.MILLISECONDS, scheduler);
            }
            return Flowable.error(f);
        });
    }
}
