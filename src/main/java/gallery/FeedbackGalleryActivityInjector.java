package gallery;

import analytics.AnalyticsTracker;

import by.zalrezo.ratings.ui.feedbackgallery.FeedbackGalleryActivity;

/**
 * Member injection helper that writes straight into the activity's field.
 */
public final class FeedbackGalleryActivityInjector {
  /**
   * Must run before the activity reports a viewed photo.
   */
  public static void injectTracker(FeedbackGalleryActivity instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
