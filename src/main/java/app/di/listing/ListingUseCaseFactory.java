/*
 * Produces a ScreenLoadTracker by taking a ScreenTrackerFactory from its provider and passing it
 * to ListingModule.Companion.provideListingUseCase, failing with a NullPointerException if that
 * returns null; every get() repeats the call, and the listing component wraps this factory in
 * DoubleCheck so it runs once there.
 */
package app.di.listing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics.ScreenLoadTracker;
import app.analytics.ScreenTrackerFactory;

public final class ListingUseCaseFactory implements Factory<ScreenLoadTracker> {
  public final Provider<ScreenTrackerFactory> listingUseCaseProvider;

  public ListingUseCaseFactory(Provider<ScreenTrackerFactory> listingUseCaseProvider) {
    this.listingUseCaseProvider = listingUseCaseProvider;
  }

  @Override
  public ScreenLoadTracker get() {
    return provideListingUseCase(listingUseCaseProvider.get());
  }

  public static ListingUseCaseFactory create(Provider<ScreenTrackerFactory> listingUseCaseProvider) {
    return new ListingUseCaseFactory(listingUseCaseProvider);
  }

  public static ScreenLoadTracker provideListingUseCase(ScreenTrackerFactory factory) {
    return Preconditions.checkNotNullFromProvides(ListingModule.Companion.provideListingUseCase(factory));
  }
}
