/*
 * Supplies MultiLang from SettingsFeatureModule.provideMultilang, with a null check on the result.
 * get, provideInstance and proxyProvideMultilang all reach the same module call.
 */
package by.zalrezo.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import multilang.MultiLang;

public final class SettingsFeatureModule_ProvideMultilangFactory implements Factory<MultiLang> {
  private final SettingsFeatureModule module;

  public SettingsFeatureModule_ProvideMultilangFactory(SettingsFeatureModule module) {
    this.module = module;
  }

  @Override
  public MultiLang get() {
    return provideInstance(module);
  }

  public static MultiLang provideInstance(SettingsFeatureModule module) {
    return proxyProvideMultilang(module);
  }

  public static SettingsFeatureModule_ProvideMultilangFactory create(SettingsFeatureModule module) {
    // DaggerSettingsFeatureComponent wraps the factory made here in DoubleCheck, so in that
    // component the module method runs once.
    return new SettingsFeatureModule_ProvideMultilangFactory(module);
  }

  public static MultiLang proxyProvideMultilang(SettingsFeatureModule instance) {
    return Preconditions.checkNotNull(instance.provideMultilang(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
