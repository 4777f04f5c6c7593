/*
 * Builds FirstDeactivationVM instances for Dagger. get() hands the stored provider to
 * provideInstance, which resolves the repository and passes it to the view model's constructor.
 * create wraps a provider in a new factory. newFirstDeactivationVM builds the view model from a
 * repository already in hand, without going through any provider.
 */
package by.zalrezo.deactivation.ui.firstdeactivation;

import by.zalrezo.deactivation.data.FirstDeactivationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstDeactivationVM_Factory implements Factory<FirstDeactivationVM> {
  private final Provider<FirstDeactivationRepository> firstDeactivationRepositoryProvider;

  public FirstDeactivationVM_Factory(
      Provider<FirstDeactivationRepository> firstDeactivationRepositoryProvider) {
    this.firstDeactivationRepositoryProvider = firstDeactivationRepositoryProvider;
  }

  @Override
  public FirstDeactivationVM get() {
    return provideInstance(firstDeactivationRepositoryProvider);
  }

  public static FirstDeactivationVM provideInstance(
      Provider<FirstDeactivationRepository> firstDeactivationRepositoryProvider) {
    // The repository is resolved here, once for each view model built, not when the factory is
    // created.
    return new FirstDeactivationVM(firstDeactivationRepositoryProvider.get());
  }

  public static FirstDeactivationVM_Factory create(
      Provider<FirstDeactivationRepository> firstDeactivationRepositoryProvider) {
    return new FirstDeactivationVM_Factory(firstDeactivationRepositoryProvider);
  }

  public static FirstDeactivationVM newFirstDeactivationVM(
      FirstDeactivationRepository firstDeactivationRepository) {
    return new FirstDeactivationVM(firstDeactivationRepository);
  }
}
