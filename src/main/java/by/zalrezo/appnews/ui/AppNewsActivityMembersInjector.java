/*
 * Sets an AppNewsActivity's mediator and viewModelFactory fields by plain assignment, one field
 * per static method; calling a method again overwrites the earlier value.
 */
package by.zalrezo.appnews.ui;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class AppNewsActivityMembersInjector {
  public static void injectMediator(AppNewsActivity instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  public static void injectViewModelFactory(AppNewsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
