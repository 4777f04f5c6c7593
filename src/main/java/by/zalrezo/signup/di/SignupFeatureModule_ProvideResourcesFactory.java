/*
 * Supplies Android Resources for the signup feature from an AppProvider. get() resolves the
 * AppProvider through its Provider and hands it to the module's provideResources. A null result is
 * rejected. create() wraps the module and provider, and the static methods accept an AppProvider
 * directly.
 */
package by.zalrezo.signup.di;

import android.content.res.Resources;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignupFeatureModule_ProvideResourcesFactory implements Factory<Resources> {
  private final SignupFeatureModule module;

  /**
   * The AppProvider stays behind a Provider until get() runs, so it is not built when this factory
   * is created.
   */
  private final Provider<AppProvider> appProvider;

  public SignupFeatureModule_ProvideResourcesFactory(SignupFeatureModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, appProvider);
  }

  public static Resources provideInstance(SignupFeatureModule module,
      Provider<AppProvider> appProvider) {
    // Each call resolves the AppProvider again and asks the module for Resources. Nothing is
    // cached here.
    return proxyProvideResources(module, appProvider.get());
  }

  public static SignupFeatureModule_ProvideResourcesFactory create(SignupFeatureModule module,
      Provider<AppProvider> appProvider) {
    return new SignupFeatureModule_ProvideResourcesFactory(module, appProvider);
  }

  public static Resources proxyProvideResources(SignupFeatureModule instance,
      AppProvider appProvider) {
    // A null Resources throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideResources(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
