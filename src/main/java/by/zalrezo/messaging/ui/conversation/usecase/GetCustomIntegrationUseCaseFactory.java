/*
 * Supplies GetCustomIntegrationUseCase to Dagger, built from an IntegrationRepository and a
 * DispatcherProvider. The public constructor and the static create method both store the two
 * providers unchanged. get() reads them in field order and delegates to newInstance for the actual
 * construction, yielding a new use case on every call.
 */
package by.zalrezo.messaging.ui.conversation.usecase;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.messaging.base.data.IntegrationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetCustomIntegrationUseCaseFactory implements Factory<GetCustomIntegrationUseCase> {
  public final Provider<IntegrationRepository> integrationRepositoryProvider;

  public final Provider<DispatcherProvider> coroutineDispatchersProvider;

  public GetCustomIntegrationUseCaseFactory(Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    this.integrationRepositoryProvider = integrationRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public GetCustomIntegrationUseCase get() {
    // Arguments are evaluated left to right, so the integration repository is obtained before the
    // dispatcher provider. If the first get() throws, the second is never called.
    return newInstance(integrationRepositoryProvider.get(), coroutineDispatchersProvider.get());
  }

  public static GetCustomIntegrationUseCaseFactory create(
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    return new GetCustomIntegrationUseCaseFactory(integrationRepositoryProvider, coroutineDispatchersProvider);
  }

  public static GetCustomIntegrationUseCase newInstance(IntegrationRepository integrationRepository,
      DispatcherProvider coroutineDispatchers) {
    return new GetCustomIntegrationUseCase(integrationRepository, coroutineDispatchers);
  }
}
