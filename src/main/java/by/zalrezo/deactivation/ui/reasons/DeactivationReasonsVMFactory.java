/*
 * Creates a DeactivationReasonsVM from a DeactivationFormUI and a DeactivationRepository. Both
 * arrive as providers and are resolved only when get() runs, UI first and then repository, after
 * which newInstance calls the constructor. Whether each call sees fresh objects depends on the
 * providers' bindings.
 */
package by.zalrezo.deactivation.ui.reasons;

import by.zalrezo.deactivation.data.DeactivationRepository;
import by.zalrezo.deactivation.ui.reasons.data.DeactivationFormUI;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeactivationReasonsVMFactory implements Factory<DeactivationReasonsVM> {
  public final Provider<DeactivationFormUI> uiProvider;

  public final Provider<DeactivationRepository> repositoryProvider;

  public DeactivationReasonsVMFactory(Provider<DeactivationFormUI> uiProvider,
      Provider<DeactivationRepository> repositoryProvider) {
    this.uiProvider = uiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static DeactivationReasonsVMFactory create(Provider<DeactivationFormUI> uiProvider,
      Provider<DeactivationRepository> repositoryProvider) {
    return new DeactivationReasonsVMFactory(uiProvider, repositoryProvider);
  }

  /**
   * Usable without providers when both objects are already in hand.
   */
  public static DeactivationReasonsVM newInstance(DeactivationFormUI ui,
      DeactivationRepository repository) {
    return new DeactivationReasonsVM(ui, repository);
  }

  @Override
  public DeactivationReasonsVM get() {
    return newInstance(uiProvider.get(), repositoryProvider.get());
  }
}
