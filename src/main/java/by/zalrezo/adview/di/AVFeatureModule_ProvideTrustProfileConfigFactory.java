/*
 * Supplies the TrustProfileConfig that AVFeatureModule derives from a TrustConfig, wrapped as a
 * Dagger Factory. The TrustConfig provider is held until get is called, then resolved and passed
 * to the module, and the result must not be null. Nothing is stored between calls.
 */
package by.zalrezo.adview.di;

import com.fenlelia.trust.common.config.TrustConfig;
import com.fenlelia.trust.profile.TrustProfileConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVFeatureModule_ProvideTrustProfileConfigFactory implements Factory<TrustProfileConfig> {
  private final AVFeatureModule module;

  private final Provider<TrustConfig> trustConfigProvider;

  public AVFeatureModule_ProvideTrustProfileConfigFactory(AVFeatureModule module,
      Provider<TrustConfig> trustConfigProvider) {
    this.module = module;
    this.trustConfigProvider = trustConfigProvider;
  }

  @Override
  public TrustProfileConfig get() {
    // Delegates to the static path, so code holding only the module and providers can reach the
    // same result without a factory instance.
    return provideInstance(module, trustConfigProvider);
  }

  public static TrustProfileConfig provideInstance(AVFeatureModule module,
      Provider<TrustConfig> trustConfigProvider) {
    return proxyProvideTrustProfileConfig(module, trustConfigProvider.get());
  }

  public static AVFeatureModule_ProvideTrustProfileConfigFactory create(AVFeatureModule module,
      Provider<TrustConfig> trustConfigProvider) {
    return new AVFeatureModule_ProvideTrustProfileConfigFactory(module, trustConfigProvider);
  }

  public static TrustProfileConfig proxyProvideTrustProfileConfig(AVFeatureModule instance,
      TrustConfig trustConfig) {
    // checkNotNull returns the module's config unchanged, or throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideTrustProfileConfig(trustConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
