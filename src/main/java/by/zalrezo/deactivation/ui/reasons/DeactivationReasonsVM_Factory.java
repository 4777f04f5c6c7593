/*
 * Produces DeactivationReasonsVM instances, each built from a DeactivationFormUI and a
 * DeactivationRepository. get() passes both stored providers to provideInstance, which resolves
 * them and calls the constructor. create builds the factory from providers, and
 * newDeactivationReasonsVM builds the view model directly from ready instances.
 */
package by.zalrezo.deactivation.ui.reasons;

import by.zalrezo.deactivation.data.DeactivationRepository;
import by.zalrezo.deactivation.ui.reasons.data.DeactivationFormUI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeactivationReasonsVM_Factory implements Factory<DeactivationReasonsVM> {
  private final Provider<DeactivationFormUI> deactivationFormUIProvider;

  private final Provider<DeactivationRepository> deactivationRepositoryProvider;

  public DeactivationReasonsVM_Factory(Provider<DeactivationFormUI> deactivationFormUIProvider,
      Provider<DeactivationRepository> deactivationRepositoryProvider) {
    this.deactivationFormUIProvider = deactivationFormUIProvider;
    this.deactivationRepositoryProvider = deactivationRepositoryProvider;
  }

  @Override
  public DeactivationReasonsVM get() {
    return provideInstance(deactivationFormUIProvider, deactivationRepositoryProvider);
  }

  public static DeactivationReasonsVM provideInstance(
      Provider<DeactivationFormUI> deactivationFormUIProvider,
      Provider<DeactivationRepository> deactivationRepositoryProvider) {
    // Java evaluates arguments left to right, so the form is resolved before the repository, and
    // this argument order must match the view model's constructor. If the form provider throws,
    // the repository provider is never asked.
    return new DeactivationReasonsVM(deactivationFormUIProvider.get(),
        deactivationRepositoryProvider.get());
  }

  public static DeactivationReasonsVM_Factory create(
      Provider<DeactivationFormUI> deactivationFormUIProvider,
      Provider<DeactivationRepository> deactivationRepositoryProvider) {
    return new DeactivationReasonsVM_Factory(deactivationFormUIProvider, deactivationRepositoryProvider);
  }

  public static DeactivationReasonsVM newDeactivationReasonsVM(
      DeactivationFormUI deactivationFormUI, DeactivationRepository deactivationRepository) {
    return new DeactivationReasonsVM(deactivationFormUI, deactivationRepository);
  }
}
