/*
 * Supplies the signup feature's DispatchersProvider through Dagger's Factory interface. get() goes
 * to provideInstance, which goes to proxyProvideDispatchers, which asks the module for the value.
 * create() wraps a module for lazy lookups, and the static methods build the value directly.
 */
package by.zalrezo.signup.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignupFeatureModule_ProvideDispatchersFactory implements Factory<DispatchersProvider> {
  private final SignupFeatureModule module;

  public SignupFeatureModule_ProvideDispatchersFactory(SignupFeatureModule module) {
    this.module = module;
  }

  @Override
  public DispatchersProvider get() {
    // Nothing is cached here, so each get() reaches provideDispatchers again.
    return provideInstance(module);
  }

  public static DispatchersProvider provideInstance(SignupFeatureModule module) {
    return proxyProvideDispatchers(module);
  }

  public static SignupFeatureModule_ProvideDispatchersFactory create(SignupFeatureModule module) {
    return new SignupFeatureModule_ProvideDispatchersFactory(module);
  }

  public static DispatchersProvider proxyProvideDispatchers(SignupFeatureModule instance) {
    // A null from the module throws NullPointerException with this message rather than passing
    // null on.
    return Preconditions.checkNotNull(instance.provideDispatchers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
