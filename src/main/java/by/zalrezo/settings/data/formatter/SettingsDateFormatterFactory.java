/*
 * Dagger factory that builds a SettingsDateFormatter from a DispatcherProvider and a Clock. The
 * component keeps one factory made by create. Each get call pulls both dependencies from their
 * providers and passes them to newInstance, which calls the formatter's constructor directly.
 */
package by.zalrezo.settings.data.formatter;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

public final class SettingsDateFormatterFactory implements Factory<SettingsDateFormatter> {
  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<Clock> clockProvider;

  public SettingsDateFormatterFactory(Provider<DispatcherProvider> dispatchersProvider,
      Provider<Clock> clockProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SettingsDateFormatter get() {
    // Java evaluates arguments left to right, so the dispatcher provider is queried before the
    // clock provider. A new formatter is made on every call.
    return newInstance(dispatchersProvider.get(), clockProvider.get());
  }

  public static SettingsDateFormatterFactory create(
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<Clock> clockProvider) {
    return new SettingsDateFormatterFactory(dispatchersProvider, clockProvider);
  }

  public static SettingsDateFormatter newInstance(DispatcherProvider dispatchers, Clock clock) {
    return new SettingsDateFormatter(dispatchers, clock);
  }
}
