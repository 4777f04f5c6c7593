/*
 * Supplies the ProfileFormUiMapper that ProfileFeatureModule.provideSettingsFormUI returns; with
 * no dependencies, get(), provideInstance and proxyProvideSettingsFormUI just pass the module
 * along.
 */
package by.zalrezo.profile.di;

import by.zalrezo.profile.ui.data.ProfileFormUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFeatureModule_ProvideSettingsFormUIFactory implements Factory<ProfileFormUiMapper> {
  private final ProfileFeatureModule module;

  public ProfileFeatureModule_ProvideSettingsFormUIFactory(ProfileFeatureModule module) {
    this.module = module;
  }

  @Override
  public ProfileFormUiMapper get() {
    return provideInstance(module);
  }

  public static ProfileFormUiMapper provideInstance(ProfileFeatureModule module) {
    return proxyProvideSettingsFormUI(module);
  }

  public static ProfileFeatureModule_ProvideSettingsFormUIFactory create(ProfileFeatureModule module) {
    return new ProfileFeatureModule_ProvideSettingsFormUIFactory(module);
  }

  public static ProfileFormUiMapper proxyProvideSettingsFormUI(ProfileFeatureModule instance) {
    // The module method runs again on every get(), and a null result throws NullPointerException
    // with this message rather than reaching the caller.
    return Preconditions.checkNotNull(instance.provideSettingsFormUI(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
