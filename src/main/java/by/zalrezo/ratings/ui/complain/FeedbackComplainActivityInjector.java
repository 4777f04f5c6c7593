package by.zalrezo.ratings.ui.complain;

import androidx.lifecycle.k1_2;

/**
 * Member injection helper that writes straight into the activity's field.
 */
public final class FeedbackComplainActivityInjector {
  /**
   * Must run before the activity reads viewModelFactory.
   */
  public static void injectViewModelFactory(FeedbackComplainActivity instance,
      k1_2.c_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
