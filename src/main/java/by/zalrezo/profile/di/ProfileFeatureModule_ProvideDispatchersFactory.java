/*
 * Supplies the DispatchersProvider that ProfileFeatureModule builds, with no input but the module
 * itself; get() and provideInstance both end in proxyProvideDispatchers.
 */
package by.zalrezo.profile.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFeatureModule_ProvideDispatchersFactory implements Factory<DispatchersProvider> {
  private final ProfileFeatureModule module;

  public ProfileFeatureModule_ProvideDispatchersFactory(ProfileFeatureModule module) {
    this.module = module;
  }

  @Override
  public DispatchersProvider get() {
    return provideInstance(module);
  }

  public static DispatchersProvider provideInstance(ProfileFeatureModule module) {
    return proxyProvideDispatchers(module);
  }

  public static ProfileFeatureModule_ProvideDispatchersFactory create(ProfileFeatureModule module) {
    return new ProfileFeatureModule_ProvideDispatchersFactory(module);
  }

  public static DispatchersProvider proxyProvideDispatchers(ProfileFeatureModule instance) {
    // Each call reaches provideDispatchers again, so whether callers share one instance rests on
    // the module; a null result throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideDispatchers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
