/*
 * Hands out the AccountInfo that MainFeatureModule builds from the MainFeatureDependencies its
 * provider yields. get(), provideInstance and proxyProvideAccountInfo form one chain, so each
 * get() fetches the dependencies again and calls the module again, with no caching here.
 */
package by.zalrezo.main.di;

import app.account.AccountInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The account info (session config) of the program's main-screen dependencies.
 */
public final class MainFeatureModule_ProvideAccountInfoFactory implements Factory<AccountInfo> {
  private final MainFeatureModule module;

  private final Provider<app.main.MainFeatureDependencies> dependenciesProvider;

  public MainFeatureModule_ProvideAccountInfoFactory(MainFeatureModule module, Provider<app.main.MainFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public AccountInfo get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static AccountInfo provideInstance(MainFeatureModule module, Provider<app.main.MainFeatureDependencies> dependenciesProvider) {
    return proxyProvideAccountInfo(module, dependenciesProvider.get());
  }

  /**
   * Static way to build the factory; both arguments are stored as given.
   */
  public static MainFeatureModule_ProvideAccountInfoFactory create(MainFeatureModule module, Provider<app.main.MainFeatureDependencies> dependenciesProvider) {
    return new MainFeatureModule_ProvideAccountInfoFactory(module, dependenciesProvider);
  }

  public static AccountInfo proxyProvideAccountInfo(MainFeatureModule instance, app.main.MainFeatureDependencies dependencies) {
    // A null from the module ends here as a NullPointerException with this message, so injected
    // AccountInfo values are never null.
    return Preconditions.checkNotNull(instance.provideAccountInfo(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
