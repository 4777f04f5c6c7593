/*
 * Writes four dependencies straight onto FeedbacksListingActivity fields: account info, the login
 * handler as authorizationApi, the feature provider as mediator, and a ViewModelProvider.Factory.
 * Each static method sets one field with no checks, so the caller decides when and in what order
 * injection happens.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting;

import androidx.lifecycle.ViewModelProvider;

import app.account.AccountInfo;
import app.mediator.FeatureProvider;

import auth4.LoginHandler;

public final class FeedbacksListingActivityMembersInjector {
  public static void injectAccountInfo(FeedbacksListingActivity instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  public static void injectAuthorizationApi(FeedbacksListingActivity instance,
      LoginHandler authorizationApi) {
    instance.authorizationApi = authorizationApi;
  }

  public static void injectMediator(FeedbacksListingActivity instance,
      FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  public static void injectViewModelFactory(FeedbacksListingActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
