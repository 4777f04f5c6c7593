/*
 * Creates a new WalletViewModel on each get() from a VasInteractor and a VasPremiumTracker, both
 * resolved from the stored providers at call time.
 */
package by.zalrezo.vas.ui.wallet;

import app.vas.analytics.VasPremiumTracker;

import by.zalrezo.vas.usecases.VasInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WalletViewModelFactory implements Factory<WalletViewModel> {
  public final Provider<VasInteractor> interactorProvider;

  /**
   * Supplies the VasPremiumTracker; the generic name does not reflect its type.
   */
  public final Provider<VasPremiumTracker> dependencyProvider;

  public WalletViewModelFactory(Provider<VasInteractor> interactorProvider,
      Provider<VasPremiumTracker> dependencyProvider) {
    this.interactorProvider = interactorProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static WalletViewModelFactory create(Provider<VasInteractor> interactorProvider,
      Provider<VasPremiumTracker> dependencyProvider) {
    return new WalletViewModelFactory(interactorProvider, dependencyProvider);
  }

  /**
   * Static so the view model can be built from dependencies that are already resolved. get()
   * delegates here with the interactor first and the tracker second, matching the constructor.
   */
  public static WalletViewModel newInstance(VasInteractor interactor, VasPremiumTracker dependency) {
    return new WalletViewModel(interactor, dependency);
  }

  @Override
  public WalletViewModel get() {
    return newInstance(interactorProvider.get(), dependencyProvider.get());
  }
}
