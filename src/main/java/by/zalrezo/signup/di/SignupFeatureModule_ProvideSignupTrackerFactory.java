/*
 * Supplies the signup feature's SignupTracker through Dagger's Factory interface. get() goes to
 * provideInstance, which goes to proxyProvideSignupTracker, which asks the module for the value.
 * create() wraps a module for lazy lookups, and the static methods build the value directly.
 */
package by.zalrezo.signup.di;

import by.zalrezo.signup.analytics.SignupTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignupFeatureModule_ProvideSignupTrackerFactory implements Factory<SignupTracker> {
  private final SignupFeatureModule module;

  public SignupFeatureModule_ProvideSignupTrackerFactory(SignupFeatureModule module) {
    this.module = module;
  }

  @Override
  public SignupTracker get() {
    // This factory stores no tracker, so each get() reaches the module again.
    return provideInstance(module);
  }

  public static SignupTracker provideInstance(SignupFeatureModule module) {
    return proxyProvideSignupTracker(module);
  }

  public static SignupFeatureModule_ProvideSignupTrackerFactory create(SignupFeatureModule module) {
    return new SignupFeatureModule_ProvideSignupTrackerFactory(module);
  }

  public static SignupTracker proxyProvideSignupTracker(SignupFeatureModule instance) {
    // A null tracker throws NullPointerException with this message instead of passing null on.
    return Preconditions.checkNotNull(instance.provideSignupTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
