/*
 * Builds GetWelcomePromoUseCase objects from a VasApi provider and a VasPromoMapper provider. get
 * resolves both, VasApi first, and newInstance passes them to the constructor in that order, so a
 * new use case is built on every call.
 */
package by.zalrezo.appnews.ui.domain;

import app.mapping.VasPromoMapper;

import by.zalrezo.vasapi.VasApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetWelcomePromoUseCaseFactory implements Factory<GetWelcomePromoUseCase> {
  public final Provider<VasApi> vasApiProvider;

  /**
   * Supplies the VasPromoMapper, which is passed as the second constructor argument under the name
   * repository.
   */
  public final Provider<VasPromoMapper> repositoryProvider;

  public GetWelcomePromoUseCaseFactory(Provider<VasApi> vasApiProvider,
      Provider<VasPromoMapper> repositoryProvider) {
    this.vasApiProvider = vasApiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetWelcomePromoUseCaseFactory create(Provider<VasApi> vasApiProvider,
      Provider<VasPromoMapper> repositoryProvider) {
    return new GetWelcomePromoUseCaseFactory(vasApiProvider, repositoryProvider);
  }

  public static GetWelcomePromoUseCase newInstance(VasApi vasApi, VasPromoMapper repository) {
    return new GetWelcomePromoUseCase(vasApi, repository);
  }

  @Override
  public GetWelcomePromoUseCase get() {
    return newInstance(vasApiProvider.get(), repositoryProvider.get());
  }
}
