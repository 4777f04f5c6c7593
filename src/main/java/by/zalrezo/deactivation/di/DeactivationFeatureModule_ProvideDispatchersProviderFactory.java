/*
 * Supplies a DispatchersProvider from the module's provideDispatchersProvider. That method takes
 * no inputs, so the factory holds only the module instance.
 */
package by.zalrezo.deactivation.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeactivationFeatureModule_ProvideDispatchersProviderFactory
    implements Factory<DispatchersProvider> {
  private final DeactivationFeatureModule module;

  public DeactivationFeatureModule_ProvideDispatchersProviderFactory(
      DeactivationFeatureModule module) {
    this.module = module;
  }

  @Override
  public DispatchersProvider get() {
    // No caching: each get() calls the module method anew through provideInstance.
    return provideInstance(module);
  }

  public static DispatchersProvider provideInstance(DeactivationFeatureModule module) {
    return proxyProvideDispatchersProvider(module);
  }

  public static DeactivationFeatureModule_ProvideDispatchersProviderFactory create(
      DeactivationFeatureModule module) {
    return new DeactivationFeatureModule_ProvideDispatchersProviderFactory(module);
  }

  public static DispatchersProvider proxyProvideDispatchersProvider(
      DeactivationFeatureModule instance) {
    // A null from the module raises a NullPointerException carrying this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideDispatchersProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
