/*
 * Builds PelleMexItem.PelleMexItemMapper objects from four dependencies: a LocaleSource, an
 * ApplicationProvider, a StringProvider and AppPreferences. Unlike the analytics factories, it
 * calls the mapper constructor directly instead of going through a module. It performs no null
 * check on the result, since a constructor call cannot yield null.
 */
package pellemex;

import by.zalrezo.core.android.prefs.AppPreferences;

import app.device.LocaleSource;

import dagger.internal.Provider;

/**
 * Supplies PelleMexItemMapper instances and holds no state of its own. Each get() builds a new
 * mapper, so this factory never shares one between callers.
 */
public final class SettingsFactory implements dagger.internal.Factory<PelleMexItem.PelleMexItemMapper> {
  public final Provider<LocaleSource> settingsProvider;

  public final Provider<app.core.ApplicationProvider> repositoryProvider;

  public final Provider<app.resources.StringProvider> configProvider;

  public final Provider<AppPreferences> preferencesProvider;

  /**
   * The four providers are stored in the order the mapper constructor expects them and are not
   * read until get() is called.
   */
  public SettingsFactory(Provider<LocaleSource> settingsProvider,
      Provider<app.core.ApplicationProvider> repositoryProvider,
      Provider<app.resources.StringProvider> configProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static SettingsFactory create(Provider<LocaleSource> settingsProvider,
      Provider<app.core.ApplicationProvider> repositoryProvider,
      Provider<app.resources.StringProvider> configProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new SettingsFactory(settingsProvider, repositoryProvider, configProvider, preferencesProvider);
  }

  public static PelleMexItem.PelleMexItemMapper newInstance(LocaleSource settings,
      app.core.ApplicationProvider repository, app.resources.StringProvider config,
      AppPreferences preferences) {
    // Each call constructs a new mapper, so two calls with the same arguments still give two
    // distinct objects.
    return new PelleMexItem.PelleMexItemMapper(settings, repository, config, preferences);
  }

  @Override
  public PelleMexItem.PelleMexItemMapper get() {
    // The providers are read left to right, LocaleSource first and AppPreferences last; an
    // exception from any one stops construction before the mapper is built.
    return newInstance(settingsProvider.get(), repositoryProvider.get(), configProvider.get(), preferencesProvider.get());
  }
}
