/*
 * Creates a new RaltaVioHistoryDateInteractor on each get(). It passes a DispatcherProvider and a
 * java.time.Clock, both resolved from the stored providers at that moment.
 */
package by.zalrezo.vas.ui.screen.raltavio.history.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

public final class RaltaVioHistoryDateInteractorFactory implements Factory<RaltaVioHistoryDateInteractor> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Because the Clock is injected, any time the interactor reads from it comes from this binding,
   * which can be swapped, for example for Clock.fixed.
   */
  public final Provider<Clock> clockProvider;

  public RaltaVioHistoryDateInteractorFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<Clock> clockProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.clockProvider = clockProvider;
  }

  public static RaltaVioHistoryDateInteractorFactory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<Clock> clockProvider) {
    return new RaltaVioHistoryDateInteractorFactory(dispatcherProvider, clockProvider);
  }

  /**
   * The dispatcher comes first and the clock second, as the constructor expects.
   */
  public static RaltaVioHistoryDateInteractor newInstance(DispatcherProvider dispatcherProvider,
      Clock clock) {
    return new RaltaVioHistoryDateInteractor(dispatcherProvider, clock);
  }

  @Override
  public RaltaVioHistoryDateInteractor get() {
    return newInstance(dispatcherProvider.get(), clockProvider.get());
  }
}
