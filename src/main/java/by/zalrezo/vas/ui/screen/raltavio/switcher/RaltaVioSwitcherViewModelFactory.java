package by.zalrezo.vas.ui.screen.raltavio.switcher;

import by.zalrezo.vasapi.repository.raltavio.RaltaVioRepository;
import by.zalrezo.vasapi.repository.vas.VasRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds RaltaVioSwitcherViewModel from the smart bump and VAS repositories. Both providers are
 * resolved on every get(), so the view model shares repository instances with others only if those
 * bindings are scoped.
 */
public final class RaltaVioSwitcherViewModelFactory implements Factory<RaltaVioSwitcherViewModel> {
  public final Provider<RaltaVioRepository> raltaVioRepositoryProvider;

  public final Provider<VasRepository> vasRepositoryProvider;

  public RaltaVioSwitcherViewModelFactory(
      Provider<RaltaVioRepository> raltaVioRepositoryProvider, Provider<VasRepository> vasRepositoryProvider) {
    this.raltaVioRepositoryProvider = raltaVioRepositoryProvider;
    this.vasRepositoryProvider = vasRepositoryProvider;
  }

  public static RaltaVioSwitcherViewModelFactory create(
      Provider<RaltaVioRepository> raltaVioRepositoryProvider, Provider<VasRepository> vasRepositoryProvider) {
    return new RaltaVioSwitcherViewModelFactory(raltaVioRepositoryProvider, vasRepositoryProvider);
  }

  /**
   * Argument order is smart bump repository first, then VAS repository.
   */
  public static RaltaVioSwitcherViewModel newInstance(RaltaVioRepository raltaVioRepository, VasRepository vasRepository) {
    return new RaltaVioSwitcherViewModel(raltaVioRepository, vasRepository);
  }

  @Override
  public RaltaVioSwitcherViewModel get() {
    return newInstance(raltaVioRepositoryProvider.get(), vasRepositoryProvider.get());
  }
}
