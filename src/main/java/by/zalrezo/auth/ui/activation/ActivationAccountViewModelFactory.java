/*
 * Builds ActivationAccountViewModel objects from four providers: two activation use cases, a
 * StringProvider and an AnalyticsTracker. create and the constructor only store the providers. get
 * resolves them, and newInstance passes the values by position to the view model constructor. Each
 * get returns a newly constructed view model.
 */
package by.zalrezo.auth.ui.activation;

import analytics.AnalyticsTracker;

import app.resources.StringProvider;

import by.zalrezo.auth.ui.activation.data.ActivationActivateAccountUseCase;
import by.zalrezo.auth.ui.activation.data.ActivationRequestCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActivationAccountViewModelFactory implements Factory<ActivationAccountViewModel> {
  public final Provider<ActivationRequestCodeUseCase> requestCodeUseCaseProvider;

  public final Provider<ActivationActivateAccountUseCase> activateAccountUseCaseProvider;

  /**
   * Named trackerProvider, but it is typed as a StringProvider provider; its value is the third
   * constructor argument.
   */
  public final Provider<StringProvider> trackerProvider;

  /**
   * Named configProvider, yet it yields the AnalyticsTracker, which goes in as the fourth and last
   * argument.
   */
  public final Provider<AnalyticsTracker> configProvider;

  public ActivationAccountViewModelFactory(
      Provider<ActivationRequestCodeUseCase> requestCodeUseCaseProvider,
      Provider<ActivationActivateAccountUseCase> activateAccountUseCaseProvider,
      Provider<StringProvider> trackerProvider, Provider<AnalyticsTracker> configProvider) {
    this.requestCodeUseCaseProvider = requestCodeUseCaseProvider;
    this.activateAccountUseCaseProvider = activateAccountUseCaseProvider;
    this.trackerProvider = trackerProvider;
    this.configProvider = configProvider;
  }

  public static ActivationAccountViewModelFactory create(
      Provider<ActivationRequestCodeUseCase> requestCodeUseCaseProvider,
      Provider<ActivationActivateAccountUseCase> activateAccountUseCaseProvider,
      Provider<StringProvider> trackerProvider, Provider<AnalyticsTracker> configProvider) {
    return new ActivationAccountViewModelFactory(requestCodeUseCaseProvider, activateAccountUseCaseProvider, trackerProvider, configProvider);
  }

  public static ActivationAccountViewModel newInstance(
      ActivationRequestCodeUseCase requestCodeUseCase,
      ActivationActivateAccountUseCase activateAccountUseCase, StringProvider tracker,
      AnalyticsTracker config) {
    return new ActivationAccountViewModel(requestCodeUseCase, activateAccountUseCase, tracker, config);
  }

  @Override
  public ActivationAccountViewModel get() {
    // The arguments are resolved left to right. The request-code use case is therefore obtained
    // before the activate-account use case, and then the strings and the tracker follow.
    return newInstance(requestCodeUseCaseProvider.get(), activateAccountUseCaseProvider.get(), trackerProvider.get(), configProvider.get());
  }
}
