/*
 * Supplies FeedbackInputRegularForm instances from providers of an edit feedback mapper, a
 * checkbox chips mapper and a submit feedback mapper. It differs from the buyer-rate-first form
 * factory only in its first dependency, an EditFeedbackMapper in place of a FeedbackFormMapper.
 * create only stores the providers. get resolves them left to right and passes the results to
 * newInstance, which invokes the form constructor once per call.
 */
package by.zalrezo.ratings.ui.feedbackinput.data;

import app.feedback.mapping.CheckboxChipsMapper;
import app.feedback.mapping.EditFeedbackMapper;
import app.feedback.mapping.SubmitFeedbackMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeedbackInputRegularFormFactory implements Factory<FeedbackInputRegularForm> {
  public final Provider<EditFeedbackMapper> editFeedbackMapperProvider;

  public final Provider<CheckboxChipsMapper> checkboxChipsMapperProvider;

  public final Provider<SubmitFeedbackMapper> submitFeedbackMapperProvider;

  public FeedbackInputRegularFormFactory(Provider<EditFeedbackMapper> editFeedbackMapperProvider,
      Provider<CheckboxChipsMapper> checkboxChipsMapperProvider, Provider<SubmitFeedbackMapper> submitFeedbackMapperProvider) {
    this.editFeedbackMapperProvider = editFeedbackMapperProvider;
    this.checkboxChipsMapperProvider = checkboxChipsMapperProvider;
    this.submitFeedbackMapperProvider = submitFeedbackMapperProvider;
  }

  public static FeedbackInputRegularFormFactory create(Provider<EditFeedbackMapper> editFeedbackMapperProvider,
      Provider<CheckboxChipsMapper> checkboxChipsMapperProvider, Provider<SubmitFeedbackMapper> submitFeedbackMapperProvider) {
    return new FeedbackInputRegularFormFactory(editFeedbackMapperProvider, checkboxChipsMapperProvider, submitFeedbackMapperProvider);
  }

  /**
   * Parameter order must match the FeedbackInputRegularForm constructor, because get passes the
   * mappers by position.
   */
  public static FeedbackInputRegularForm newInstance(EditFeedbackMapper editFeedbackMapper,
      CheckboxChipsMapper checkboxChipsMapper, SubmitFeedbackMapper submitFeedbackMapper) {
    return new FeedbackInputRegularForm(editFeedbackMapper, checkboxChipsMapper, submitFeedbackMapper);
  }

  @Override
  public FeedbackInputRegularForm get() {
    return newInstance(editFeedbackMapperProvider.get(), checkboxChipsMapperProvider.get(), submitFeedbackMapperProvider.get());
  }
}
