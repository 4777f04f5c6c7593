/*
 * Creates the RaltaVio history view model from a date interactor, a formatter, a VasRepository and
 * a DispatcherProvider. The interactor and formatter factories in the data package each take a
 * DispatcherProvider too. A single get() may therefore resolve the dispatcher binding up to three
 * times, and whether these are one object depends on that binding's scope.
 */
package by.zalrezo.vas.ui.screen.raltavio.history;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.vas.ui.screen.raltavio.history.data.RaltaVioHistoryDateInteractor;
import by.zalrezo.vas.ui.screen.raltavio.history.data.RaltaVioHistoryFormatter;
import by.zalrezo.vasapi.repository.vas.VasRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds RaltaVioHistoryViewModel from four providers, all resolved on every get(). The
 * interactor and the formatter are built by their own factories, so each view model gets new
 * instances unless those bindings are scoped.
 */
public final class RaltaVioHistoryViewModelFactory implements Factory<RaltaVioHistoryViewModel> {
  public final Provider<RaltaVioHistoryDateInteractor> interactorProvider;

  public final Provider<RaltaVioHistoryFormatter> formatterProvider;

  public final Provider<VasRepository> vasRepositoryProvider;

  /**
   * Passed to the view model directly, in addition to any dispatcher the interactor and formatter
   * already hold.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public RaltaVioHistoryViewModelFactory(
      Provider<RaltaVioHistoryDateInteractor> interactorProvider,
      Provider<RaltaVioHistoryFormatter> formatterProvider,
      Provider<VasRepository> vasRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.interactorProvider = interactorProvider;
    this.formatterProvider = formatterProvider;
    this.vasRepositoryProvider = vasRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static RaltaVioHistoryViewModelFactory create(
      Provider<RaltaVioHistoryDateInteractor> interactorProvider,
      Provider<RaltaVioHistoryFormatter> formatterProvider,
      Provider<VasRepository> vasRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new RaltaVioHistoryViewModelFactory(interactorProvider, formatterProvider,
        vasRepositoryProvider, dispatcherProvider);
  }

  /**
   * Static entry point that builds the view model from dependencies that are already resolved. The
   * argument order must match the constructor: interactor, formatter, repository, dispatcher.
   * get() delegates here in that same order.
   */
  public static RaltaVioHistoryViewModel newInstance(RaltaVioHistoryDateInteractor interactor,
      RaltaVioHistoryFormatter formatter, VasRepository vasRepository,
      DispatcherProvider dispatcherProvider) {
    return new RaltaVioHistoryViewModel(interactor, formatter, vasRepository, dispatcherProvider);
  }

  @Override
  public RaltaVioHistoryViewModel get() {
    return newInstance(interactorProvider.get(), formatterProvider.get(),
        vasRepositoryProvider.get(), dispatcherProvider.get());
  }
}
