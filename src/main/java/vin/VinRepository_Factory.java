/*
 * Dagger factory for VinRepository. create() wraps three providers in a factory; get() pulls one
 * value from each and passes them to newInstance(), which calls the constructor directly.
 */
package vin;

import app.ai.AiRepository;
import app.resources.StringProvider;
import by.zalrezo.core.common.AppInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new VIN text repository on every get(); the three providers are resolved in
 * constructor order.
 */
public final class VinRepository_Factory implements Factory<VinRepository> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<AiRepository> aiRepositoryProvider;

  private final Provider<AppInfo> appInfoProvider;

  public VinRepository_Factory(Provider<StringProvider> stringProvider,
      Provider<AiRepository> aiRepositoryProvider, Provider<AppInfo> appInfoProvider) {
    this.stringProvider = stringProvider;
    this.aiRepositoryProvider = aiRepositoryProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public VinRepository get() {
    // Each get() reads all three providers again, so whether the repositories are shared between
    // instances depends on how those providers were bound.
    return newInstance(stringProvider.get(), aiRepositoryProvider.get(), appInfoProvider.get());
  }

  public static VinRepository_Factory create(Provider<StringProvider> stringProvider,
      Provider<AiRepository> aiRepositoryProvider, Provider<AppInfo> appInfoProvider) {
    return new VinRepository_Factory(stringProvider, aiRepositoryProvider, appInfoProvider);
  }

  /**
   * Static, so a VinRepository can be built from values already at hand without creating a
   * factory.
   */
  public static VinRepository newInstance(StringProvider stringProvider, AiRepository aiRepository,
      AppInfo appInfo) {
    return new VinRepository(stringProvider, aiRepository, appInfo);
  }
}
