/*
 * Produces GetTotalSalesUseCase objects for Dagger from two providers, one for a
 * TotalSalesRepository and one for a DispatcherProvider. get() resolves the repository first and
 * then the dispatcher source, and passes both to newInstance. newInstance also builds the use case
 * directly from objects the caller already holds.
 */
package by.zalrezo.newdesign.myads.data.totalsales;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.totalsalesapi.repository.TotalSalesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetTotalSalesUseCaseFactory implements Factory<GetTotalSalesUseCase> {
  public final Provider<TotalSalesRepository> repositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public GetTotalSalesUseCaseFactory(Provider<TotalSalesRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetTotalSalesUseCase get() {
    // Both dependencies are fetched again on every call. A provider that yields new objects
    // therefore gives each use case its own copy.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetTotalSalesUseCaseFactory create(Provider<TotalSalesRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetTotalSalesUseCaseFactory(repositoryProvider, dispatcherProvider);
  }

  public static GetTotalSalesUseCase newInstance(TotalSalesRepository repository,
      DispatcherProvider dispatcherProvider) {
    return new GetTotalSalesUseCase(repository, dispatcherProvider);
  }
}
