package by.zalrezo.deactivation.ui.ixlevia;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.deactivation.data.FeedbackInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds IxleViaVM from an account interactor and a feedback interactor, each taken from its own
 * provider.
 */
public final class IxleViaVM_Factory implements Factory<IxleViaVM> {
  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<FeedbackInteractor> feedbackInteractorProvider;

  public IxleViaVM_Factory(Provider<AccountInteractor> accountInteractorProvider,
      Provider<FeedbackInteractor> feedbackInteractorProvider) {
    this.accountInteractorProvider = accountInteractorProvider;
    this.feedbackInteractorProvider = feedbackInteractorProvider;
  }

  @Override
  public IxleViaVM get() {
    return provideInstance(accountInteractorProvider, feedbackInteractorProvider);
  }

  public static IxleViaVM provideInstance(
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<FeedbackInteractor> feedbackInteractorProvider) {
    // The account interactor is fetched before the feedback interactor, and their order must match
    // the IxleViaVM constructor.
    return new IxleViaVM(accountInteractorProvider.get(), feedbackInteractorProvider.get());
  }

  public static IxleViaVM_Factory create(Provider<AccountInteractor> accountInteractorProvider,
      Provider<FeedbackInteractor> feedbackInteractorProvider) {
    return new IxleViaVM_Factory(accountInteractorProvider, feedbackInteractorProvider);
  }

  /**
   * Skips the providers and passes the given instances straight to the constructor.
   */
  public static IxleViaVM newIxleViaVM(AccountInteractor accountInteractor,
      FeedbackInteractor feedbackInteractor) {
    return new IxleViaVM(accountInteractor, feedbackInteractor);
  }
}
