/*
 * Dagger factory that builds a GetVasPromoInfoUseCase from a VasApi and a LocaleSource; get()
 * resolves both providers and delegates to newInstance, which calls the use case constructor.
 */
package by.zalrezo.newdesign.myads.ui.ads.domain;

import app.device.LocaleSource;
import by.zalrezo.vasapi.VasApi;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetVasPromoInfoUseCaseFactory implements Factory<GetVasPromoInfoUseCase> {
  public final Provider<VasApi> apiProvider;

  /**
   * Supplies the LocaleSource passed as the use case's second constructor argument.
   */
  public final Provider<LocaleSource> configProvider;

  public GetVasPromoInfoUseCaseFactory(Provider<VasApi> apiProvider,
      Provider<LocaleSource> configProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  public static GetVasPromoInfoUseCaseFactory create(Provider<VasApi> apiProvider,
      Provider<LocaleSource> configProvider) {
    return new GetVasPromoInfoUseCaseFactory(apiProvider, configProvider);
  }

  public static GetVasPromoInfoUseCase newInstance(VasApi api, LocaleSource configProvider) {
    return new GetVasPromoInfoUseCase(api, configProvider);
  }

  @Override
  public GetVasPromoInfoUseCase get() {
    // Resolves both providers on every call, and each get() constructs a separate
    // GetVasPromoInfoUseCase.
    return newInstance(apiProvider.get(), configProvider.get());
  }
}
