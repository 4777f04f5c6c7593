/*
 * Supplies the account info for the deactivation feature's graph. get() passes the module and the
 * dependencies provider to provideInstance, which takes the dependencies from the provider and
 * hands them to proxyProvideAccountInfo, where the module method builds the value. Nothing is
 * stored, so every get() asks the module again.
 */
package by.zalrezo.deactivation.di;

import app.account.AccountInfo;
import app.deactivation2.DeactivationDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Read from the app graph's deactivation dependencies on every get().
 */
public final class DeactivationFeatureModule_ProvideAccountInfoFactory implements Factory<AccountInfo> {
  private final DeactivationFeatureModule module;

  private final Provider<DeactivationDependencies> dependenciesProvider;

  public DeactivationFeatureModule_ProvideAccountInfoFactory(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public AccountInfo get() {
    return provideInstance(module, dependenciesProvider);
  }

  /**
   * Static, so a caller holding only the module and the provider can get a value without a factory
   * instance.
   */
  public static AccountInfo provideInstance(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider) {
    return proxyProvideAccountInfo(module, dependenciesProvider.get());
  }

  public static DeactivationFeatureModule_ProvideAccountInfoFactory create(DeactivationFeatureModule module, Provider<DeactivationDependencies> dependenciesProvider) {
    return new DeactivationFeatureModule_ProvideAccountInfoFactory(module, dependenciesProvider);
  }

  /**
   * A null from the module method is never returned; checkNotNull throws with this message
   * instead.
   */
  public static AccountInfo proxyProvideAccountInfo(DeactivationFeatureModule instance, DeactivationDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideAccountInfo(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
