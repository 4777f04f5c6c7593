/*
 * Turns three stored providers into a BrareNiaViewModel on demand. Nothing is resolved when create
 * or the constructor runs. get reads the providers in field order and passes the results to
 * newInstance, which calls the view model constructor.
 */
package by.zalrezo.security.ui.sessions;

import by.zalrezo.security.data.SecurityFinishSessionsUseCase;
import by.zalrezo.security.ui.sessions.data.BrareNiaGetByCursorUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import security.analytics.SecurityAnalyticsReporter;

/**
 * Makes BrareNiaViewModel from the finish-sessions use case, the cursor-based fetch and
 * the analytics reporter. The finish use case is shared by type with the security screen, but each
 * get() resolves its own instance.
 */
public final class BrareNiaViewModelFactory implements Factory<BrareNiaViewModel> {
  /**
   * These final providers are read on every get call. An exception thrown by any of them
   * propagates out of get, and no view model is produced.
   */
  public final Provider<SecurityFinishSessionsUseCase> finishSessionsUseCase;

  public final Provider<BrareNiaGetByCursorUseCase> getByCursorUseCase;

  public final Provider<SecurityAnalyticsReporter> analyticsReporter;

  public BrareNiaViewModelFactory(
      Provider<SecurityFinishSessionsUseCase> finishSessionsUseCase,
      Provider<BrareNiaGetByCursorUseCase> getByCursorUseCase,
      Provider<SecurityAnalyticsReporter> analyticsReporter) {
    this.finishSessionsUseCase = finishSessionsUseCase;
    this.getByCursorUseCase = getByCursorUseCase;
    this.analyticsReporter = analyticsReporter;
  }

  @Override
  public BrareNiaViewModel get() {
    // Left-to-right evaluation resolves the finish-sessions use case first, then the cursor fetch,
    // then the reporter. A new view model is returned per call.
    return newInstance(finishSessionsUseCase.get(), getByCursorUseCase.get(), analyticsReporter.get());
  }

  public static BrareNiaViewModelFactory create(
      Provider<SecurityFinishSessionsUseCase> finishSessionsUseCase,
      Provider<BrareNiaGetByCursorUseCase> getByCursorUseCase,
      Provider<SecurityAnalyticsReporter> analyticsReporter) {
    // Stores the providers unchanged; they are not checked for null here.
    return new BrareNiaViewModelFactory(finishSessionsUseCase, getByCursorUseCase, analyticsReporter);
  }

  /**
   * The three parameter types differ, so an argument mix-up is a compile error rather than a wrong
   * wiring.
   */
  public static BrareNiaViewModel newInstance(
      SecurityFinishSessionsUseCase finishSessionsUseCase,
      BrareNiaGetByCursorUseCase getByCursorUseCase,
      SecurityAnalyticsReporter analyticsReporter) {
    return new BrareNiaViewModel(finishSessionsUseCase, getByCursorUseCase, analyticsReporter);
  }
}
