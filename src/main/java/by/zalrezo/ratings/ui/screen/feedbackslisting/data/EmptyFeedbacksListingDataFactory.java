/*
 * Supplies a new, empty FeedbacksListingStore on every get, using its no-argument constructor. The
 * factory itself needs no dependencies, so create returns one shared instance.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.data;

import dagger.internal.Factory;

public final class EmptyFeedbacksListingDataFactory implements Factory<FeedbacksListingStore> {
  public static EmptyFeedbacksListingDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbacksListingStore newInstance() {
    return new FeedbacksListingStore();
  }

  @Override
  public FeedbacksListingStore get() {
    return newInstance();
  }

  // Holds the shared factory instance, created on first access.
  public static final class InstanceHolder {
    public static final EmptyFeedbacksListingDataFactory INSTANCE = new EmptyFeedbacksListingDataFactory();
  }
}
