/*
 * Sets FeedbackComplainActivity.viewModelFactory by direct field assignment. This requires that
 * field to be accessible from this package.
 */
package by.zalrezo.ratings.ui.complain;

import androidx.lifecycle.ViewModelProvider;

public final class FeedbackComplainActivityInjector {
  public static void injectViewModelFactory(FeedbackComplainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
