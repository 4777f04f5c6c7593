package by.zalrezo.appnews.ui;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

/**
 * Writes injected dependencies straight into the activity's fields, so those fields must stay
 * non-private and assignable from this package.
 */
public final class AppNewsActivityMembersInjector {
  public static void injectRouter(AppNewsActivity instance, FeatureProvider router) {
    instance.router = router;
  }

  public static void injectViewModelFactory(AppNewsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
