/*
 * Dagger factory for SettingsPersonalDataFormatter, which depends on a SettingsDateFormatter, a
 * StringProvider and a DispatcherProvider. create wraps the three providers without resolving
 * them. get resolves them in that order and hands the values to newInstance, which calls the
 * formatter's constructor.
 */
package by.zalrezo.settings.data.formatter;

import app.resources.StringProvider;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsPersonalDataFormatterFactory implements
    Factory<SettingsPersonalDataFormatter> {
  public final Provider<SettingsDateFormatter> dateFormatterProvider;

  public final Provider<StringProvider> resourceProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsPersonalDataFormatterFactory(
      Provider<SettingsDateFormatter> dateFormatterProvider,
      Provider<StringProvider> resourceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.resourceProvider = resourceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SettingsPersonalDataFormatter get() {
    // Resolves the date formatter first, then the strings, then the dispatchers, and returns a
    // fresh formatter object on each call.
    return newInstance(dateFormatterProvider.get(), resourceProvider.get(),
        dispatchersProvider.get());
  }

  public static SettingsPersonalDataFormatterFactory create(
      Provider<SettingsDateFormatter> dateFormatterProvider,
      Provider<StringProvider> resourceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsPersonalDataFormatterFactory(dateFormatterProvider, resourceProvider,
        dispatchersProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the formatter without going through
   * providers. The parameter order matches the constructor's.
   */
  public static SettingsPersonalDataFormatter newInstance(SettingsDateFormatter dateFormatter,
      StringProvider resourceProvider, DispatcherProvider dispatchers) {
    return new SettingsPersonalDataFormatter(dateFormatter, resourceProvider, dispatchers);
  }
}
