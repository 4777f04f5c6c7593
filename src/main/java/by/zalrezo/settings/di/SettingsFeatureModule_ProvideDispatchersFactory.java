/*
 * Supplies a DispatchersProvider by calling SettingsFeatureModule.provideDispatchers, which takes
 * no inputs. get and provideInstance both lead to proxyProvideDispatchers, where a null return
 * from the module becomes a NullPointerException.
 */
package by.zalrezo.settings.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFeatureModule_ProvideDispatchersFactory implements Factory<DispatchersProvider> {
  private final SettingsFeatureModule module;

  public SettingsFeatureModule_ProvideDispatchersFactory(SettingsFeatureModule module) {
    this.module = module;
  }

  @Override
  public DispatchersProvider get() {
    // Nothing is cached here, so each get asks the module again.
    return provideInstance(module);
  }

  public static DispatchersProvider provideInstance(SettingsFeatureModule module) {
    return proxyProvideDispatchers(module);
  }

  public static SettingsFeatureModule_ProvideDispatchersFactory create(
      SettingsFeatureModule module) {
    return new SettingsFeatureModule_ProvideDispatchersFactory(module);
  }

  public static DispatchersProvider proxyProvideDispatchers(SettingsFeatureModule instance) {
    return Preconditions.checkNotNull(instance.provideDispatchers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
