/*
 * Assigns two fields of FeedbackInputActivity directly. One is viewModelFactory; the other is the
 * field mediator, which injectImageStore fills with the FeatureProvider passed as imageStore.
 */
package by.zalrezo.ratings.ui.feedbackinput;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class FeedbackInputActivityInjector {
  public static void injectViewModelFactory(FeedbackInputActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageStore(FeedbackInputActivity instance, FeatureProvider imageStore) {
    instance.mediator = imageStore;
  }
}
