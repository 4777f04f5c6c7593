/*
 * Builds SpamValidationUseCase instances for dependency injection from an
 * AdvertInsertionFormRepository provider and a DispatcherProvider provider. get() resolves both on
 * each call and passes them to newInstance, which calls the constructor with the repository first;
 * create() only stores the providers, so nothing is fetched until get() runs.
 */
package by.zalrezo.solranor.ui.adinsertion.usecase;

import by.zalrezo.solranor.backend.AdvertInsertionFormRepository;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SpamValidationUseCaseFactory implements Factory<SpamValidationUseCase> {
  public final Provider<AdvertInsertionFormRepository> repositoryProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public SpamValidationUseCaseFactory(Provider<AdvertInsertionFormRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SpamValidationUseCase get() {
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static SpamValidationUseCaseFactory create(
      Provider<AdvertInsertionFormRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SpamValidationUseCaseFactory(repositoryProvider, dispatchersProvider);
  }

  /**
   * Takes ready objects instead of providers, for callers that already hold them; get() routes
   * through it, so both paths share one constructor call.
   */
  public static SpamValidationUseCase newInstance(AdvertInsertionFormRepository repository,
      DispatcherProvider dispatchers) {
    return new SpamValidationUseCase(repository, dispatchers);
  }
}
