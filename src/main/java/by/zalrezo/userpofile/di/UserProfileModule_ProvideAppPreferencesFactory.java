/*
 * Supplies AppPreferences by asking the module's provideAppPreferences, using an AppProvider taken
 * from the stored Provider. get() delegates to the static provideInstance, which resolves the
 * AppProvider and passes it to proxyProvideAppPreferences. Nothing is kept between calls, so each
 * get() makes one provider lookup and one module call.
 */
package by.zalrezo.userpofile.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final UserProfileModule module;

  private final Provider<AppProvider> appProvider;

  public UserProfileModule_ProvideAppPreferencesFactory(UserProfileModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppPreferences get() {
    return provideInstance(module, appProvider);
  }

  public static AppPreferences provideInstance(UserProfileModule module,
      Provider<AppProvider> appProvider) {
    // The AppProvider is fetched at this point on every call, not when the factory is created.
    return proxyProvideAppPreferences(module, appProvider.get());
  }

  public static UserProfileModule_ProvideAppPreferencesFactory create(UserProfileModule module,
      Provider<AppProvider> appProvider) {
    return new UserProfileModule_ProvideAppPreferencesFactory(module, appProvider);
  }

  public static AppPreferences proxyProvideAppPreferences(UserProfileModule instance,
      AppProvider appProvider) {
    // If the module returns null, Preconditions.checkNotNull throws NullPointerException with the
    // message below, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideAppPreferences(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
