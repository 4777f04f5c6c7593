/*
 * Builds GetSimilarAdsCountUseCase instances for dependency injection from a SimilarAdsApi
 * provider and a DispatcherProvider provider. get() resolves both on each call and passes them
 * through newInstance to the constructor, API first; create() only wraps the providers, so neither
 * is fetched until get() runs.
 */
package by.zalrezo.solranor.ui.adinsertion.usecase;

import by.zalrezo.solranor.backend.SimilarAdsApi;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetSimilarAdsCountUseCaseFactory implements Factory<GetSimilarAdsCountUseCase> {
  public final Provider<SimilarAdsApi> apiProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public GetSimilarAdsCountUseCaseFactory(Provider<SimilarAdsApi> apiProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.apiProvider = apiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetSimilarAdsCountUseCase get() {
    return newInstance(apiProvider.get(), dispatchersProvider.get());
  }

  public static GetSimilarAdsCountUseCaseFactory create(Provider<SimilarAdsApi> apiProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new GetSimilarAdsCountUseCaseFactory(apiProvider, dispatchersProvider);
  }

  /**
   * Takes ready objects instead of providers; get() routes through it, so both paths build the use
   * case the same way.
   */
  public static GetSimilarAdsCountUseCase newInstance(SimilarAdsApi api,
      DispatcherProvider dispatchers) {
    return new GetSimilarAdsCountUseCase(api, dispatchers);
  }
}
