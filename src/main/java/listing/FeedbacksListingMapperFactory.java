/*
 * Dagger factory for FeedbacksListingMapper, which combines three formatters: the general feedback
 * one, the rating one and the photos one. The constructor or create() stores one provider per
 * formatter. get() reads each once and passes the results to newInstance(), which only calls the
 * mapper's constructor. EmptyListFactory and FeedbacksListFactory in this package build the photos
 * and rating formatter types anew on each get().
 */
package listing;

import feedbacks.mapping.FeedbackDataFormatter;
import feedbacks.mapping.FeedbackPhotosDataFormatter;
import feedbacks.mapping.FeedbackRatingDataFormatter;
import feedbacks.mapping.FeedbacksListingMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new FeedbacksListingMapper on every get() from the current values of its providers.
 */
public final class FeedbacksListingMapperFactory implements Factory<FeedbacksListingMapper> {
  /**
   * Provider of the formatter type that FeedbackDataFormatterFactory builds from a reply formatter
   * and a mapper.
   */
  private final Provider<FeedbackDataFormatter> feedbacksListingDataFormatterProvider;

  private final Provider<FeedbackRatingDataFormatter> feedbacksListingRatingDataFormatterProvider;

  private final Provider<FeedbackPhotosDataFormatter> feedbacksListingPhotosDataFormatterProvider;

  public FeedbacksListingMapperFactory(Provider<FeedbackDataFormatter> feedbacksListingDataFormatterProvider, Provider<FeedbackRatingDataFormatter> feedbacksListingRatingDataFormatterProvider, Provider<FeedbackPhotosDataFormatter> feedbacksListingPhotosDataFormatterProvider) {
    this.feedbacksListingDataFormatterProvider = feedbacksListingDataFormatterProvider;
    this.feedbacksListingRatingDataFormatterProvider = feedbacksListingRatingDataFormatterProvider;
    this.feedbacksListingPhotosDataFormatterProvider = feedbacksListingPhotosDataFormatterProvider;
  }

  @Override
  public FeedbacksListingMapper get() {
    // There are three provider calls and nothing cached, so two get() calls yield two separate
    // mappers, each with whatever its providers return at that moment.
    return newInstance(feedbacksListingDataFormatterProvider.get(), feedbacksListingRatingDataFormatterProvider.get(), feedbacksListingPhotosDataFormatterProvider.get());
  }

  public static FeedbacksListingMapperFactory create(Provider<FeedbackDataFormatter> feedbacksListingDataFormatterProvider, Provider<FeedbackRatingDataFormatter> feedbacksListingRatingDataFormatterProvider, Provider<FeedbackPhotosDataFormatter> feedbacksListingPhotosDataFormatterProvider) {
    return new FeedbacksListingMapperFactory(feedbacksListingDataFormatterProvider, feedbacksListingRatingDataFormatterProvider, feedbacksListingPhotosDataFormatterProvider);
  }

  /**
   * The argument order is general, rating, then photos, the same as the constructor's, which lets
   * code outside Dagger build the mapper from formatters it already holds.
   */
  public static FeedbacksListingMapper newInstance(FeedbackDataFormatter feedbacksListingDataFormatter, FeedbackRatingDataFormatter feedbacksListingRatingDataFormatter, FeedbackPhotosDataFormatter feedbacksListingPhotosDataFormatter) {
    return new FeedbacksListingMapper(feedbacksListingDataFormatter, feedbacksListingRatingDataFormatter, feedbacksListingPhotosDataFormatter);
  }
}
