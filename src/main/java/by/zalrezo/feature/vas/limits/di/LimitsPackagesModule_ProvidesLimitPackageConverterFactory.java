/*
 * Supplies a LimitPackage.Converter by handing an AppProvider to
 * LimitsPackagesModule.providesLimitPackageConverter. get() routes through provideInstance, which
 * reads the AppProvider from its provider at call time. It then goes through
 * proxyProvidesLimitPackageConverter, which calls the module and lets only non-null results
 * through.
 */
package by.zalrezo.feature.vas.limits.di;

import by.zalrezo.feature.vas.limits.ui.data.LimitPackage;
import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitsPackagesModule_ProvidesLimitPackageConverterFactory implements Factory<LimitPackage.Converter> {
  private final LimitsPackagesModule module;

  /**
   * This field is a Provider that yields an AppProvider, and each get() queries it once.
   */
  private final Provider<AppProvider> appProvider;

  public LimitsPackagesModule_ProvidesLimitPackageConverterFactory(LimitsPackagesModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public LimitPackage.Converter get() {
    return provideInstance(module, appProvider);
  }

  public static LimitPackage.Converter provideInstance(LimitsPackagesModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvidesLimitPackageConverter(module, appProvider.get());
  }

  public static LimitsPackagesModule_ProvidesLimitPackageConverterFactory create(
      LimitsPackagesModule module, Provider<AppProvider> appProvider) {
    return new LimitsPackagesModule_ProvidesLimitPackageConverterFactory(module, appProvider);
  }

  public static LimitPackage.Converter proxyProvidesLimitPackageConverter(LimitsPackagesModule instance,
      AppProvider appProvider) {
    // checkNotNull throws a NullPointerException with this message on a null converter.
    return Preconditions.checkNotNull(instance.providesLimitPackageConverter(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
