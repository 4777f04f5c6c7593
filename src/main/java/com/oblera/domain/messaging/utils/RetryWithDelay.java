/*
 * Serves as a retryWhen handler for Observables: each upstream error either schedules a
 * resubscription after a fixed delay or, once the attempt limit is reached, is passed on as the
 * final error.
 */
package com.oblera.domain.messaging.utils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

  private int maxAttempts;
  private int delayInMilliseconds;
  /**
   * Counts errors across everything this instance has seen and is never reset, so streams sharing
   * one instance share one count.
   */
  private int retryCount;
  private Scheduler scheduler;

  public RetryWithDelay(final int maxAttempts, final int delayInMilliseconds) {
    this(maxAttempts, delayInMilliseconds, Schedulers.computation());
  }

  public RetryWithDelay(final int maxAttempts, final int delayInMilliseconds, Scheduler scheduler) {
    this.retryCount = 0;
    this.maxAttempts = maxAttempts;
    this.delayInMilliseconds = delayInMilliseconds;
    this.scheduler = scheduler;
  }

  @Override public Observable<?> apply(Observable<? extends Throwable> observable) {
    return observable.flatMap(new Function<Throwable, Observable<?>>() {
      @Override public Observable<?> apply(Throwable throwable) {
        // With maxAttempts 3, errors one and two each wait the delay and resubscribe, and the
        // third is rethrown, giving three subscriptions; a limit of 1 or less rethrows the first
        // error.
        if (++retryCount < maxAttempts) {
          return Observable.timer(delayInMilliseconds, TimeUnit.MILLISECONDS, scheduler);
        }

        return Observable.error(throwable);
      }
    });
  }
}
