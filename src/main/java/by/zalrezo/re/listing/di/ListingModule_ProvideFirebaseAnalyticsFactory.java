/*
 * Returns FirebaseAnalytics from ListingModule.provideFirebaseAnalytics, which takes no arguments.
 * Every get() calls the module again; the factory holds only the module reference.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.analytics.firebase.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListingModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final ListingModule module;

  public ListingModule_ProvideFirebaseAnalyticsFactory(ListingModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideInstance(module);
  }

  public static FirebaseAnalytics provideInstance(ListingModule module) {
    return proxyProvideFirebaseAnalytics(module);
  }

  public static ListingModule_ProvideFirebaseAnalyticsFactory create(ListingModule module) {
    return new ListingModule_ProvideFirebaseAnalyticsFactory(module);
  }

  /**
   * checkNotNull throws NullPointerException with this message when the module yields null.
   */
  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(ListingModule instance) {
    return Preconditions.checkNotNull(instance.provideFirebaseAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
