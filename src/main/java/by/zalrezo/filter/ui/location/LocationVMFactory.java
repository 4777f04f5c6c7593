/*
 * Builds LocationVM instances from three providers: a locale source, a filter repository and app
 * preferences. create or the constructor only stores the providers. Each get call asks every
 * provider for a value and passes the three values to newInstance, which calls the LocationVM
 * constructor with them.
 */
package by.zalrezo.filter.ui.location;

import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.filter.data.FilterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.device.LocaleSource;

public final class LocationVMFactory implements Factory<LocationVM> {
  public final Provider<LocaleSource> interactorProvider;

  public final Provider<FilterRepository> repositoryProvider;

  public final Provider<AppPreferences> preferencesProvider;

  public LocationVMFactory(final Provider<LocaleSource> interactorProvider,
      final Provider<FilterRepository> repositoryProvider,
      final Provider<AppPreferences> preferencesProvider) {
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static LocationVMFactory create(final Provider<LocaleSource> interactorProvider,
      final Provider<FilterRepository> repositoryProvider,
      final Provider<AppPreferences> preferencesProvider) {
    return new LocationVMFactory(interactorProvider, repositoryProvider, preferencesProvider);
  }

  /**
   * Builds a LocationVM directly from values already at hand, with no providers involved.
   */
  public static LocationVM newInstance(final LocaleSource interactor, final FilterRepository repository,
      final AppPreferences preferences) {
    return new LocationVM(interactor, repository, preferences);
  }

  @Override
  public LocationVM get() {
    // Nothing is cached: each call asks all three providers again and builds a new LocationVM.
    return newInstance(interactorProvider.get(), repositoryProvider.get(), preferencesProvider.get());
  }
}
