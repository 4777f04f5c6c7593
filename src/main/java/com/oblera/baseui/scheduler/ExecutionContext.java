/*
 * Pairs the RxJava scheduler that does the work with the scheduler that delivers results, and
 * rejects null for either one. The no-argument constructor uses the IO pool for subscription and
 * the Android main thread for observation. Callers can pass other schedulers through the
 * two-argument constructor.
 */
package com.oblera.baseui.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the current different scheduler context for
 * subscriber Scheduler and observer scheduler
 */
public class ExecutionContext {

  private Scheduler subscribeScheduler;
  private Scheduler observeScheduler;

  public ExecutionContext() {
    this(Schedulers.io(), AndroidSchedulers.mainThread());
  }

  public ExecutionContext(Scheduler subscribeScheduler, Scheduler observeScheduler) {
    // Validation runs before assignment, so no context is built with a null scheduler. If both are
    // null, the message names the subscriber scheduler because it is checked first.
    validateSchedulers(subscribeScheduler, observeScheduler);
    this.subscribeScheduler = subscribeScheduler;
    this.observeScheduler = observeScheduler;
  }

  public Scheduler getSubscribeScheduler() {
    return subscribeScheduler;
  }

  public Scheduler getObserveScheduler() {
    return observeScheduler;
  }

  private void validateSchedulers(Scheduler subscribeScheduler, Scheduler observeScheduler) {
    if (subscribeScheduler == null) {
      throw new IllegalArgumentException("The subscriber scheduler configured can't be null");
    }

    if (observeScheduler == null) {
      throw new IllegalArgumentException("The observer scheduler configured can't be null");
    }
  }
}
