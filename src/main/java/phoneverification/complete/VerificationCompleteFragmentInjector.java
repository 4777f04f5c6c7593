package phoneverification.complete;

import phoneverification.tracking.FeedbackTracker;

/**
 * Members injector of VerificationCompleteFragment: sets its @Inject tracker.
 */
public final class VerificationCompleteFragmentInjector {
  public static void injectTracker(VerificationCompleteFragment instance, FeedbackTracker tracker) {
    instance.tracker = tracker;
  }
}
