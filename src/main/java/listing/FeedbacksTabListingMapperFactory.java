/*
 * Dagger factory for FeedbacksTabListingMapper, which takes the general feedback formatter and the
 * rating formatter, with no photos formatter, unlike the one FeedbacksListingMapperFactory builds.
 * The two providers are kept from create() or the constructor. get() reads each once and passes
 * the results to newInstance(), the direct constructor call.
 */
package listing;

import feedbacks.mapping.FeedbackDataFormatter;
import feedbacks.mapping.FeedbackRatingDataFormatter;
import feedbacks.mapping.FeedbacksTabListingMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new FeedbacksTabListingMapper on every get() from the current values of its providers.
 */
public final class FeedbacksTabListingMapperFactory implements Factory<FeedbacksTabListingMapper> {
  /**
   * This is read on every get() and never at construction, so the mapper gets the value current at
   * that call.
   */
  private final Provider<FeedbackDataFormatter> feedbacksListingDataFormatterProvider;

  private final Provider<FeedbackRatingDataFormatter> feedbacksListingRatingDataFormatterProvider;

  public FeedbacksTabListingMapperFactory(Provider<FeedbackDataFormatter> feedbacksListingDataFormatterProvider, Provider<FeedbackRatingDataFormatter> feedbacksListingRatingDataFormatterProvider) {
    this.feedbacksListingDataFormatterProvider = feedbacksListingDataFormatterProvider;
    this.feedbacksListingRatingDataFormatterProvider = feedbacksListingRatingDataFormatterProvider;
  }

  @Override
  public FeedbacksTabListingMapper get() {
    // Each call builds a new mapper, and nothing is kept between calls.
    return newInstance(feedbacksListingDataFormatterProvider.get(), feedbacksListingRatingDataFormatterProvider.get());
  }

  public static FeedbacksTabListingMapperFactory create(Provider<FeedbackDataFormatter> feedbacksListingDataFormatterProvider, Provider<FeedbackRatingDataFormatter> feedbacksListingRatingDataFormatterProvider) {
    return new FeedbacksTabListingMapperFactory(feedbacksListingDataFormatterProvider, feedbacksListingRatingDataFormatterProvider);
  }

  /**
   * Takes the formatters in the constructor's order, general then rating, for use without the
   * Dagger graph.
   */
  public static FeedbacksTabListingMapper newInstance(FeedbackDataFormatter feedbacksListingDataFormatter, FeedbackRatingDataFormatter feedbacksListingRatingDataFormatter) {
    return new FeedbacksTabListingMapper(feedbacksListingDataFormatter, feedbacksListingRatingDataFormatter);
  }
}
