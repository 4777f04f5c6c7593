/*
 * Creates a new VasViewModel on each get() from a VasInteractor and a VasPremiumTracker, both
 * resolved from the stored providers. WalletViewModelFactory has the same inputs and the same
 * shape.
 */
package by.zalrezo.vas.ui.screen.vas.base;

import app.vas.analytics.VasPremiumTracker;

import by.zalrezo.vas.usecases.VasInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VasViewModelFactory implements Factory<VasViewModel> {
  public final Provider<VasInteractor> interactorProvider;

  /**
   * Despite its generic name, this supplies the VasPremiumTracker, which is passed as the second
   * constructor argument.
   */
  public final Provider<VasPremiumTracker> dependencyProvider;

  public VasViewModelFactory(Provider<VasInteractor> interactorProvider,
      Provider<VasPremiumTracker> dependencyProvider) {
    this.interactorProvider = interactorProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static VasViewModelFactory create(Provider<VasInteractor> interactorProvider,
      Provider<VasPremiumTracker> dependencyProvider) {
    return new VasViewModelFactory(interactorProvider, dependencyProvider);
  }

  /**
   * The interactor comes first and the tracker second, matching the constructor.
   */
  public static VasViewModel newInstance(VasInteractor interactor, VasPremiumTracker dependency) {
    return new VasViewModel(interactor, dependency);
  }

  @Override
  public VasViewModel get() {
    return newInstance(interactorProvider.get(), dependencyProvider.get());
  }
}
