/*
 * Supplies FeedbacksListingViewModel instances from providers of the listing screen interactor, a
 * login handler and the analytics tracker. create only stores the providers. get resolves all
 * three at call time, left to right, and passes them to newInstance, which calls the view model
 * constructor, so each get returns a new view model.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting;

import analytics.AnalyticsTracker;

import auth4.LoginHandler;

import by.zalrezo.ratings.ui.screen.feedbackslisting.data.FeedbacksListingScreenInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeedbacksListingViewModelFactory implements Factory<FeedbacksListingViewModel> {
  public final Provider<FeedbacksListingScreenInteractor> interactorProvider;

  public final Provider<LoginHandler> loginHandlerProvider;

  public final Provider<AnalyticsTracker> trackerProvider;

  public FeedbacksListingViewModelFactory(Provider<FeedbacksListingScreenInteractor> interactorProvider,
      Provider<LoginHandler> loginHandlerProvider, Provider<AnalyticsTracker> trackerProvider) {
    this.interactorProvider = interactorProvider;
    this.loginHandlerProvider = loginHandlerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static FeedbacksListingViewModelFactory create(
      Provider<FeedbacksListingScreenInteractor> interactorProvider, Provider<LoginHandler> loginHandlerProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    return new FeedbacksListingViewModelFactory(interactorProvider, loginHandlerProvider, trackerProvider);
  }

  /**
   * The login handler arrives here under the name auth. The constructor expects the interactor,
   * the login handler and the tracker, in that order.
   */
  public static FeedbacksListingViewModel newInstance(FeedbacksListingScreenInteractor interactor,
      LoginHandler auth, AnalyticsTracker tracker) {
    return new FeedbacksListingViewModel(interactor, auth, tracker);
  }

  @Override
  public FeedbacksListingViewModel get() {
    return newInstance(interactorProvider.get(), loginHandlerProvider.get(), trackerProvider.get());
  }
}
