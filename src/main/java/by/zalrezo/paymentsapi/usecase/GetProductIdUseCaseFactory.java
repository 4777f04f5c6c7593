/*
 * Builds GetProductIdUseCase objects on demand from a stored VasRepository provider. The
 * constructor and create only keep that provider, and each get() asks it for one repository and
 * hands it to newInstance, which calls the use case constructor.
 */
package by.zalrezo.paymentsapi.usecase;

import by.zalrezo.vasapi.repository.vas.VasRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetProductIdUseCaseFactory implements Factory<GetProductIdUseCase> {
  public final Provider<VasRepository> vasRepositoryProvider;

  public GetProductIdUseCaseFactory(Provider<VasRepository> vasRepositoryProvider) {
    this.vasRepositoryProvider = vasRepositoryProvider;
  }

  public static GetProductIdUseCaseFactory create(Provider<VasRepository> vasRepositoryProvider) {
    return new GetProductIdUseCaseFactory(vasRepositoryProvider);
  }

  public static GetProductIdUseCase newInstance(VasRepository vasRepository) {
    return new GetProductIdUseCase(vasRepository);
  }

  @Override
  public GetProductIdUseCase get() {
    return newInstance(vasRepositoryProvider.get());
  }
}
