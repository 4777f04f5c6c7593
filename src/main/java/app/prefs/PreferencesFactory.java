/*
 * Dagger factory for RegionSuggestionController. get pulls AppPreferences from its provider and
 * constructs a new controller on every call, with no caching. The static provide does the same for
 * preferences the caller already holds.
 */
package app.prefs;

import by.zalrezo.core.android.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferencesFactory implements Factory<RegionSuggestionController> {
  public final Provider<AppPreferences> providerProvider;

  public PreferencesFactory(Provider<AppPreferences> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public RegionSuggestionController get() {
    return provide(providerProvider.get());
  }

  public static PreferencesFactory create(Provider<AppPreferences> providerProvider) {
    return new PreferencesFactory(providerProvider);
  }

  public static RegionSuggestionController provide(AppPreferences preferences) {
    return new RegionSuggestionController(preferences);
  }
}
