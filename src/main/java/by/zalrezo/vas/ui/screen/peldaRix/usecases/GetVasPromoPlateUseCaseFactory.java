/*
 * Creates a new GetVasPromoPlateUseCase on every get(). It passes a LocaleSource and a
 * GetConfigRepository, both resolved from the stored providers at call time.
 */
package by.zalrezo.vas.ui.screen.peldaRix.usecases;

import app.device.LocaleSource;

import by.zalrezo.vas.remoteconfig.GetConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetVasPromoPlateUseCaseFactory implements Factory<GetVasPromoPlateUseCase> {
  /**
   * Despite its name, this supplies a LocaleSource, which becomes the first constructor argument.
   */
  public final Provider<LocaleSource> configProvider;

  public final Provider<GetConfigRepository> configRepositoryProvider;

  public GetVasPromoPlateUseCaseFactory(Provider<LocaleSource> configProvider,
      Provider<GetConfigRepository> configRepositoryProvider) {
    this.configProvider = configProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static GetVasPromoPlateUseCaseFactory create(Provider<LocaleSource> configProvider,
      Provider<GetConfigRepository> configRepositoryProvider) {
    return new GetVasPromoPlateUseCaseFactory(configProvider, configRepositoryProvider);
  }

  public static GetVasPromoPlateUseCase newInstance(LocaleSource config,
      GetConfigRepository configRepository) {
    return new GetVasPromoPlateUseCase(config, configRepository);
  }

  @Override
  public GetVasPromoPlateUseCase get() {
    // The locale source is resolved before the repository, matching the constructor's parameter
    // order.
    return newInstance(configProvider.get(), configRepositoryProvider.get());
  }
}
