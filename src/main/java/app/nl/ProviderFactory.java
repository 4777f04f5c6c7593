/*
 * Dagger factory for FeedbackMapper. get pulls the current FeedbackSegmentProvider and builds a
 * new mapper on every call, with no caching. The static provide does the same for a segment
 * provider already in hand.
 */
package app.nl;

import dagger.internal.Factory;
import dagger.internal.Provider;

import feedback3.FeedbackSegmentProvider;

public final class ProviderFactory implements Factory<app.nl.FeedbackMapper> {
  public final Provider<FeedbackSegmentProvider> providerProvider;

  public ProviderFactory(Provider<FeedbackSegmentProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public app.nl.FeedbackMapper get() {
    return provide(providerProvider.get());
  }

  public static ProviderFactory create(Provider<FeedbackSegmentProvider> providerProvider) {
    return new ProviderFactory(providerProvider);
  }

  public static app.nl.FeedbackMapper provide(FeedbackSegmentProvider provider) {
    return new app.nl.FeedbackMapper(provider);
  }
}
