/*
 * Supplies FeedbackInputBuyerRateFirstForm instances from providers of three mappers: the feedback
 * form mapper, the checkbox chips mapper and the submit feedback mapper. create wraps the
 * providers without resolving them, so no mapper is obtained until get runs. get then resolves all
 * three, left to right, and hands them to newInstance, which calls the form constructor. Each get
 * yields a fresh form object.
 */
package by.zalrezo.ratings.ui.feedbackinput.data;

import app.feedback.mapping.CheckboxChipsMapper;
import app.feedback.mapping.FeedbackFormMapper;
import app.feedback.mapping.SubmitFeedbackMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeedbackInputBuyerRateFirstFormFactory implements Factory<FeedbackInputBuyerRateFirstForm> {
  public final Provider<FeedbackFormMapper> feedbackFormMapperProvider;

  public final Provider<CheckboxChipsMapper> checkboxChipsMapperProvider;

  public final Provider<SubmitFeedbackMapper> submitFeedbackMapperProvider;

  public FeedbackInputBuyerRateFirstFormFactory(Provider<FeedbackFormMapper> feedbackFormMapperProvider,
      Provider<CheckboxChipsMapper> checkboxChipsMapperProvider, Provider<SubmitFeedbackMapper> submitFeedbackMapperProvider) {
    this.feedbackFormMapperProvider = feedbackFormMapperProvider;
    this.checkboxChipsMapperProvider = checkboxChipsMapperProvider;
    this.submitFeedbackMapperProvider = submitFeedbackMapperProvider;
  }

  public static FeedbackInputBuyerRateFirstFormFactory create(
      Provider<FeedbackFormMapper> feedbackFormMapperProvider, Provider<CheckboxChipsMapper> checkboxChipsMapperProvider,
      Provider<SubmitFeedbackMapper> submitFeedbackMapperProvider) {
    return new FeedbackInputBuyerRateFirstFormFactory(feedbackFormMapperProvider, checkboxChipsMapperProvider, submitFeedbackMapperProvider);
  }

  public static FeedbackInputBuyerRateFirstForm newInstance(FeedbackFormMapper feedbackFormMapper,
      CheckboxChipsMapper checkboxChipsMapper, SubmitFeedbackMapper submitFeedbackMapper) {
    return new FeedbackInputBuyerRateFirstForm(feedbackFormMapper, checkboxChipsMapper, submitFeedbackMapper);
  }

  @Override
  public FeedbackInputBuyerRateFirstForm get() {
    // Each call resolves all three providers again. Whether mappers are shared between forms
    // depends on how those providers are bound, not on this class.
    return newInstance(feedbackFormMapperProvider.get(), checkboxChipsMapperProvider.get(), submitFeedbackMapperProvider.get());
  }
}
