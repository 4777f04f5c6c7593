package listing;

import feedbacks.mapping.FeedbackPhotosDataFormatter;

import dagger.internal.Factory;

/**
 * Stateless factory for the photos card formatter; every get() yields a new formatter.
 */
public final class EmptyListFactory implements Factory<FeedbackPhotosDataFormatter> {
  public static EmptyListFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackPhotosDataFormatter newInstance() {
    return new FeedbackPhotosDataFormatter();
  }

  @Override
  public FeedbackPhotosDataFormatter get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final EmptyListFactory INSTANCE = new EmptyListFactory();
  }
}
