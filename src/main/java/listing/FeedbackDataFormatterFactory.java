/*
 * Dagger factory that wires a FeedbackDataFormatter from a reply formatter and a feedback mapper.
 * create() or the constructor keeps the two providers. get() takes one value from each and passes
 * them to newInstance(), which only calls the formatter's constructor.
 */
package listing;

import app.nl.FeedbackMapper;
import feedbacks.mapping.FeedbackDataFormatter;
import feedbacks.mapping.FeedbackReplyFormatter;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new FeedbackDataFormatter on every get() from the current values of its providers.
 */
public final class FeedbackDataFormatterFactory implements Factory<FeedbackDataFormatter> {
  /**
   * This is read at each get() and not at construction, so it may change between the formatters
   * built.
   */
  private final Provider<FeedbackReplyFormatter> replyDataFormatterProvider;

  private final Provider<FeedbackMapper> reviewDataMapperProvider;

  public FeedbackDataFormatterFactory(Provider<FeedbackReplyFormatter> replyDataFormatterProvider, Provider<FeedbackMapper> reviewDataMapperProvider) {
    this.replyDataFormatterProvider = replyDataFormatterProvider;
    this.reviewDataMapperProvider = reviewDataMapperProvider;
  }

  @Override
  public FeedbackDataFormatter get() {
    // Both providers are asked again on every call, so whether instances are shared depends on how
    // they are scoped.
    return newInstance(replyDataFormatterProvider.get(), reviewDataMapperProvider.get());
  }

  public static FeedbackDataFormatterFactory create(Provider<FeedbackReplyFormatter> replyDataFormatterProvider, Provider<FeedbackMapper> reviewDataMapperProvider) {
    return new FeedbackDataFormatterFactory(replyDataFormatterProvider, reviewDataMapperProvider);
  }

  /**
   * Lets code outside Dagger build the formatter from objects it already holds.
   */
  public static FeedbackDataFormatter newInstance(FeedbackReplyFormatter replyDataFormatter, FeedbackMapper reviewDataMapper) {
    return new FeedbackDataFormatter(replyDataFormatter, reviewDataMapper);
  }
}
