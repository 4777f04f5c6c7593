/*
 * Builds a FeedbackInputFormFactory that receives the regular form and the buyer-rate-first form
 * as Lazy handles, not as instances. Neither form is constructed when the factory is built,
 * because get only wraps each provider.
 */
package by.zalrezo.ratings.ui.feedbackinput.data;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.Lazy;

public final class FeedbackInputFormsFactory implements Factory<FeedbackInputFormFactory> {
  public final Provider<FeedbackInputRegularForm> regularFormProvider;

  public final Provider<FeedbackInputBuyerRateFirstForm> buyerRateFormProvider;

  public FeedbackInputFormsFactory(Provider<FeedbackInputRegularForm> regularFormProvider,
      Provider<FeedbackInputBuyerRateFirstForm> buyerRateFormProvider) {
    this.regularFormProvider = regularFormProvider;
    this.buyerRateFormProvider = buyerRateFormProvider;
  }

  public static FeedbackInputFormsFactory create(Provider<FeedbackInputRegularForm> regularFormProvider,
      Provider<FeedbackInputBuyerRateFirstForm> buyerRateFormProvider) {
    return new FeedbackInputFormsFactory(regularFormProvider, buyerRateFormProvider);
  }

  public static FeedbackInputFormFactory newInstance(
      Lazy<FeedbackInputRegularForm> regularFormProvider,
      Lazy<FeedbackInputBuyerRateFirstForm> buyerRateFormProvider) {
    return new FeedbackInputFormFactory(regularFormProvider, buyerRateFormProvider);
  }

  @Override
  public FeedbackInputFormFactory get() {
    // DoubleCheck.lazy makes each Lazy call its provider at most once, on its first get, and
    // return that same form afterwards. A form that is never requested is never built.
    return newInstance(DoubleCheck.lazy(regularFormProvider), DoubleCheck.lazy(buyerRateFormProvider));
  }
}
