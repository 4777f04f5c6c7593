/*
 * Supplies the signup feature's AppsFlyerAnalytics through Dagger's Factory interface. get() goes
 * to provideInstance, which goes to proxyProvideAppsFlyer, which asks the module for the value.
 * create() wraps a module for lazy lookups, and the static methods build the value directly.
 */
package by.zalrezo.signup.di;

import by.zalrezo.analytics.appsflyer.AppsFlyerAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignupFeatureModule_ProvideAppsFlyerFactory implements Factory<AppsFlyerAnalytics> {
  private final SignupFeatureModule module;

  public SignupFeatureModule_ProvideAppsFlyerFactory(SignupFeatureModule module) {
    this.module = module;
  }

  @Override
  public AppsFlyerAnalytics get() {
    // No value is stored, so each get() asks the module again.
    return provideInstance(module);
  }

  public static AppsFlyerAnalytics provideInstance(SignupFeatureModule module) {
    return proxyProvideAppsFlyer(module);
  }

  public static SignupFeatureModule_ProvideAppsFlyerFactory create(SignupFeatureModule module) {
    return new SignupFeatureModule_ProvideAppsFlyerFactory(module);
  }

  public static AppsFlyerAnalytics proxyProvideAppsFlyer(SignupFeatureModule instance) {
    // If the module returns null, Preconditions throws NullPointerException with this message
    // instead of handing null to a consumer.
    return Preconditions.checkNotNull(instance.provideAppsFlyer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
