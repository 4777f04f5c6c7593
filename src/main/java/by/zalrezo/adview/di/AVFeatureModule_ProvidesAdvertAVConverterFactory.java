package by.zalrezo.adview.di;

import by.zalrezo.adview.ui.data.AdvertAV;
import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AdvertAV.Converter through AVFeatureModule, resolving AppProvider on every get(). No
 * converter instance is kept here.
 */
public final class AVFeatureModule_ProvidesAdvertAVConverterFactory
    implements Factory<AdvertAV.Converter>
{
  private final AVFeatureModule module;

  private final Provider<AppProvider> appProvider;

  public AVFeatureModule_ProvidesAdvertAVConverterFactory(AVFeatureModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AdvertAV.Converter get() {
    return provideInstance(module, appProvider);
  }

  public static AdvertAV.Converter provideInstance(AVFeatureModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvidesAdvertAVConverter(module, appProvider.get());
  }

  public static AVFeatureModule_ProvidesAdvertAVConverterFactory create(AVFeatureModule module,
      Provider<AppProvider> appProvider) {
    return new AVFeatureModule_ProvidesAdvertAVConverterFactory(module, appProvider);
  }

  /**
   * If providesAdvertAVConverter returns null, a NullPointerException is thrown here with the
   * message below.
   */
  public static AdvertAV.Converter proxyProvidesAdvertAVConverter(AVFeatureModule instance,
      AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.providesAdvertAVConverter(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
