package by.zalrezo.ratings.ui.feedbackinput;

import androidx.lifecycle.k1_2;

import app.mediator.FeatureProvider;

/**
 * Member injection helpers that write straight into FeedbackInputActivity fields.
 */
public final class FeedbackInputActivityInjector {
  public static void injectViewModelFactory(FeedbackInputActivity instance,
      k1_2.c_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the FeatureProvider in the field named mediator, despite the parameter name.
   */
  public static void injectImageStore(FeedbackInputActivity instance, FeatureProvider imageStore) {
    instance.mediator = imageStore;
  }
}
