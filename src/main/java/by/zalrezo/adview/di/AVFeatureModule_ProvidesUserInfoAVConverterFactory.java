/*
 * Supplies the UserInfoAV.Converter from AVFeatureModule as a Dagger Factory; it needs no other
 * inputs, so only the module is held.
 */
package by.zalrezo.adview.di;

import by.zalrezo.adview.ui.data.UserInfoAV;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AVFeatureModule_ProvidesUserInfoAVConverterFactory implements Factory<UserInfoAV.Converter> {
  private final AVFeatureModule module;

  public AVFeatureModule_ProvidesUserInfoAVConverterFactory(AVFeatureModule module) {
    this.module = module;
  }

  @Override
  public UserInfoAV.Converter get() {
    return provideInstance(module);
  }

  public static UserInfoAV.Converter provideInstance(AVFeatureModule module) {
    // With no providers to resolve, this simply forwards to the proxy method.
    return proxyProvidesUserInfoAVConverter(module);
  }

  public static AVFeatureModule_ProvidesUserInfoAVConverterFactory create(
      AVFeatureModule module) {
    return new AVFeatureModule_ProvidesUserInfoAVConverterFactory(module);
  }

  public static UserInfoAV.Converter proxyProvidesUserInfoAVConverter(AVFeatureModule instance) {
    // A null converter from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesUserInfoAVConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
