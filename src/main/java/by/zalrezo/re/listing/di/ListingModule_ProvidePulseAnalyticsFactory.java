/*
 * Returns PulseAnalytics from the no-argument ListingModule.providePulseAnalytics. Each get()
 * calls the module again, with nothing kept between calls.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.analytics.pulse.PulseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListingModule_ProvidePulseAnalyticsFactory implements Factory<PulseAnalytics> {
  private final ListingModule module;

  public ListingModule_ProvidePulseAnalyticsFactory(ListingModule module) {
    this.module = module;
  }

  @Override
  public PulseAnalytics get() {
    return provideInstance(module);
  }

  public static PulseAnalytics provideInstance(ListingModule module) {
    return proxyProvidePulseAnalytics(module);
  }

  public static ListingModule_ProvidePulseAnalyticsFactory create(ListingModule module) {
    return new ListingModule_ProvidePulseAnalyticsFactory(module);
  }

  /**
   * A null result fails here with NullPointerException and the message below.
   */
  public static PulseAnalytics proxyProvidePulseAnalytics(ListingModule instance) {
    return Preconditions.checkNotNull(instance.providePulseAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
