/*
 * Dagger factory for the FeedbackTracker: get() pulls the source and the EventTracker from their
 * providers on each call and passes them to the module's provideVerificationStrategy. The static
 * provideRouter also serves callers that already hold both values, as the component's router()
 * does.
 */
package phoneverification2;

import app.analytics12.EventTracker;

import by.zalrezo.mediator.api.PhoneVerificationFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import phoneverification.tracking.FeedbackTracker;

public final class PhoneSourceRouterFactory implements Factory<FeedbackTracker> {
  public final Provider<PhoneVerificationFeatureApi.SOURCE> sourceProvider;

  public final Provider<EventTracker> authProvider;

  public PhoneSourceRouterFactory(Provider<PhoneVerificationFeatureApi.SOURCE> sourceProvider,
      Provider<EventTracker> authProvider) {
    this.sourceProvider = sourceProvider;
    this.authProvider = authProvider;
  }

  @Override
  public FeedbackTracker get() {
    return provideRouter(sourceProvider.get(), authProvider.get());
  }

  public static PhoneSourceRouterFactory create(
      Provider<PhoneVerificationFeatureApi.SOURCE> sourceProvider, Provider<EventTracker> authProvider) {
    return new PhoneSourceRouterFactory(sourceProvider, authProvider);
  }

  public static FeedbackTracker provideRouter(PhoneVerificationFeatureApi.SOURCE source,
      EventTracker auth) {
    // A null result from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(PhoneVerificationModule.INSTANCE.provideVerificationStrategy(source, auth));
  }
}
