/*
 * Creates a new RaltaVioHistoryFormatter on each get() from a single DispatcherProvider, resolved
 * from the stored provider at call time.
 */
package by.zalrezo.vas.ui.screen.raltavio.history.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RaltaVioHistoryFormatterFactory implements Factory<RaltaVioHistoryFormatter> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public RaltaVioHistoryFormatterFactory(Provider<DispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  public static RaltaVioHistoryFormatterFactory create(
      Provider<DispatcherProvider> dispatcherProvider) {
    return new RaltaVioHistoryFormatterFactory(dispatcherProvider);
  }

  /**
   * Static so callers that already hold a DispatcherProvider can build a formatter without a
   * Provider; get() delegates here.
   */
  public static RaltaVioHistoryFormatter newInstance(DispatcherProvider dispatcherProvider) {
    return new RaltaVioHistoryFormatter(dispatcherProvider);
  }

  @Override
  public RaltaVioHistoryFormatter get() {
    return newInstance(dispatcherProvider.get());
  }
}
