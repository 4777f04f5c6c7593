/*
 * Dagger factory for GetVasPromoPlateUseCase, which needs a LocaleSource and a
 * LocalizedConfigRepository. create() and the constructor only capture the two providers. get()
 * resolves them and passes the results to newInstance, the only caller of the use case constructor
 * here.
 */
package by.zalrezo.newdesign.myads.ui.ads.domain;

import app.device.LocaleSource;
import by.zalrezo.myadsapi.repository.config.LocalizedConfigRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetVasPromoPlateUseCaseFactory implements Factory<GetVasPromoPlateUseCase> {
  public final Provider<LocaleSource> localeSourceProvider;

  public final Provider<LocalizedConfigRepository> configRepositoryProvider;

  public GetVasPromoPlateUseCaseFactory(Provider<LocaleSource> localeSourceProvider,
      Provider<LocalizedConfigRepository> configRepositoryProvider) {
    this.localeSourceProvider = localeSourceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static GetVasPromoPlateUseCaseFactory create(
      Provider<LocaleSource> localeSourceProvider,
      Provider<LocalizedConfigRepository> configRepositoryProvider) {
    return new GetVasPromoPlateUseCaseFactory(localeSourceProvider, configRepositoryProvider);
  }

  public static GetVasPromoPlateUseCase newInstance(LocaleSource settings,
      LocalizedConfigRepository configRepository) {
    return new GetVasPromoPlateUseCase(settings, configRepository);
  }

  @Override
  public GetVasPromoPlateUseCase get() {
    // Both providers are asked for a value on each call, and the locale source is resolved first,
    // matching the constructor order.
    return newInstance(localeSourceProvider.get(), configRepositoryProvider.get());
  }
}
