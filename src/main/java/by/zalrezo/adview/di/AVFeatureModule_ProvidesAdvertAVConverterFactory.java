/*
 * Wires AVFeatureModule.providesAdvertAVConverter into injection and feeds it an AppProvider and
 * the feature's AdViewDependencies. get() forwards to provideInstance, which resolves both
 * providers and passes the values to proxyProvidesAdvertAVConverter for the call and the null
 * check.
 */
package by.zalrezo.adview.di;

import by.zalrezo.adview.ui.data.AdvertAV;
import by.zalrezo.re.core.app.AppProvider;

import adview.injection.AdViewDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AdvertAV.AdvertMapper through AVFeatureModule, resolving AppProvider on every get(). No
 * converter instance is kept here.
 */
public final class AVFeatureModule_ProvidesAdvertAVConverterFactory
    implements Factory<AdvertAV.AdvertMapper>
{
  private final AVFeatureModule module;

  private final Provider<AppProvider> appProvider;

  /**
   * Resolved on every get(), just like the AppProvider, and after it, because arguments are
   * evaluated left to right.
   */
  private final Provider<AdViewDependencies> dependenciesProvider;

  public AVFeatureModule_ProvidesAdvertAVConverterFactory(AVFeatureModule module,
      Provider<AppProvider> appProvider,
      Provider<AdViewDependencies> dependenciesProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public AdvertAV.AdvertMapper get() {
    return provideInstance(module, appProvider, dependenciesProvider);
  }

  public static AdvertAV.AdvertMapper provideInstance(AVFeatureModule module,
      Provider<AppProvider> appProvider,
      Provider<AdViewDependencies> dependenciesProvider) {
    // If appProvider.get() throws, dependenciesProvider is never queried and the module method
    // does not run.
    return proxyProvidesAdvertAVConverter(module, appProvider.get(), dependenciesProvider.get());
  }

  public static AVFeatureModule_ProvidesAdvertAVConverterFactory create(AVFeatureModule module,
      Provider<AppProvider> appProvider,
      Provider<AdViewDependencies> dependenciesProvider) {
    return new AVFeatureModule_ProvidesAdvertAVConverterFactory(module, appProvider, dependenciesProvider);
  }

  public static AdvertAV.AdvertMapper proxyProvidesAdvertAVConverter(AVFeatureModule instance,
      AppProvider appProvider, AdViewDependencies dependencies) {
    // checkNotNull rejects a null mapper by throwing a NullPointerException that carries this
    // message.
    return Preconditions.checkNotNull(instance.providesAdvertAVConverter(appProvider, dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
