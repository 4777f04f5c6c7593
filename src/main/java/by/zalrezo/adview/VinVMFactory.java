/*
 * Builds VinVM objects for Dagger from two providers, a VinRepository and a GetVinUseCase. get()
 * takes one of each and passes them to newInstance, which calls the constructor in that argument
 * order.
 */
package by.zalrezo.adview;

import vin.VinRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VinVMFactory implements Factory<VinVM> {
  public final Provider<VinRepository> vinRepositoryProvider;

  public final Provider<GetVinUseCase> getVinUseCaseProvider;

  public VinVMFactory(Provider<VinRepository> vinRepositoryProvider,
      Provider<GetVinUseCase> getVinUseCaseProvider) {
    this.vinRepositoryProvider = vinRepositoryProvider;
    this.getVinUseCaseProvider = getVinUseCaseProvider;
  }

  @Override
  public VinVM get() {
    return newInstance(vinRepositoryProvider.get(), getVinUseCaseProvider.get());
  }

  public static VinVMFactory create(Provider<VinRepository> vinRepositoryProvider,
      Provider<GetVinUseCase> getVinUseCaseProvider) {
    return new VinVMFactory(vinRepositoryProvider, getVinUseCaseProvider);
  }

  public static VinVM newInstance(VinRepository vinRepository, GetVinUseCase getVinUseCase) {
    return new VinVM(vinRepository, getVinUseCase);
  }
}
