/*
 * Dagger factory for DispatchersProvider that needs no other binding: get() calls
 * MenuFeatureModule.provideDispatchersProvider directly and rejects null with
 * NullPointerException.
 */
package by.zalrezo.menu.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuFeatureModule_ProvideDispatchersProviderFactory implements Factory<DispatchersProvider> {
  private final MenuFeatureModule module;

  public MenuFeatureModule_ProvideDispatchersProviderFactory(MenuFeatureModule module) {
    this.module = module;
  }

  @Override
  public DispatchersProvider get() {
    // The module method runs on every call, since this factory keeps no result.
    return provideInstance(module);
  }

  public static DispatchersProvider provideInstance(MenuFeatureModule module) {
    return proxyProvideDispatchersProvider(module);
  }

  public static MenuFeatureModule_ProvideDispatchersProviderFactory create(
      MenuFeatureModule module) {
    return new MenuFeatureModule_ProvideDispatchersProviderFactory(module);
  }

  /**
   * Shared by get() and by callers that hold the module but no factory.
   */
  public static DispatchersProvider proxyProvideDispatchersProvider(MenuFeatureModule instance) {
    return Preconditions.checkNotNull(instance.provideDispatchersProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
