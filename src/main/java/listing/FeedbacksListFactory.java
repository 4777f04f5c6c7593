package listing;

import feedbacks.mapping.FeedbackRatingDataFormatter;

import dagger.internal.Factory;

/**
 * Stateless factory for the rating card formatter; every get() yields a new formatter.
 */
public final class FeedbacksListFactory implements Factory<FeedbackRatingDataFormatter> {
  public static FeedbacksListFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackRatingDataFormatter newInstance() {
    return new FeedbackRatingDataFormatter();
  }

  @Override
  public FeedbackRatingDataFormatter get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final FeedbacksListFactory INSTANCE = new FeedbacksListFactory();
  }
}
