/*
 * Dagger factory that builds a SettingsPreferencesStore from a StringProvider. create() only keeps
 * the provider. Each get() resolves it and constructs a new store through newInstance(), which can
 * also be called directly with a ready StringProvider.
 */
package preferences;

import app.resources.StringProvider;
import validation3.SettingsPreferencesStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsPreferencesStoreFactory implements Factory<SettingsPreferencesStore> {
  /**
   * Resolved only inside get(), so building the factory does not touch it.
   */
  private final Provider<StringProvider> resourcesProviderProvider;

  public SettingsPreferencesStoreFactory(Provider<StringProvider> resourcesProviderProvider) {
    this.resourcesProviderProvider = resourcesProviderProvider;
  }

  @Override
  public SettingsPreferencesStore get() {
    return newInstance(resourcesProviderProvider.get());
  }

  public static SettingsPreferencesStoreFactory create(Provider<StringProvider> resourcesProviderProvider) {
    return new SettingsPreferencesStoreFactory(resourcesProviderProvider);
  }

  public static SettingsPreferencesStore newInstance(StringProvider resourcesProvider) {
    return new SettingsPreferencesStore(resourcesProvider);
  }
}
