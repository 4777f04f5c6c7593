/*
 * Builds BookingFeature instances that pass each accessor on to a PhoneFeatureDependencies object.
 * factory() returns a Factory whose create() rejects a null dependencies object and wraps it in
 * BookingFeatureImpl. That implementation keeps no state beyond the dependencies and asks them
 * again on each request.
 */
package booking;

import app.storage4.MutableValueHolder;
import auth4.LoginHandler;
import by.zalrezo.booking.repository.BookingFilterRepository;
import by.zalrezo.filter.Filters;
import by.zalrezo.local.storage.core.models.BookingFilterContent;
import dagger.internal.Preconditions;

/**
 * Component for {@link BookingFeature}: every provision is read straight from the
 * {@link PhoneFeatureDependencies} it was created with.
 */
public final class DaggerBookingFeature {
  /**
   * Private, so the class is only a holder for factory().
   */
  private DaggerBookingFeature() {
  }

  public static BookingFeature.BookingFeatureFactory factory() {
    return new Factory();
  }

  private static final class Factory implements BookingFeature.BookingFeatureFactory {
    @Override
    public BookingFeature create(PhoneFeatureDependencies phoneFeatureDependencies) {
      Preconditions.checkNotNull(phoneFeatureDependencies);
      return new BookingFeatureImpl(phoneFeatureDependencies);
    }
  }

  private static final class BookingFeatureImpl extends BookingFeature {
    private final PhoneFeatureDependencies phoneFeatureDependencies;

    private BookingFeatureImpl(PhoneFeatureDependencies phoneFeatureDependencies) {
      this.phoneFeatureDependencies = phoneFeatureDependencies;
    }

    @Override
    public LoginHandler dependencies() {
      // The login handler comes from getAuthorizationApi. checkNotNullFromComponent throws if the
      // dependency returns null instead of handing null to the caller.
      return Preconditions.checkNotNullFromComponent(phoneFeatureDependencies.getAuthorizationApi());
    }

    @Override
    public BookingFilterRepository repository() {
      return Preconditions.checkNotNullFromComponent(phoneFeatureDependencies.repository());
    }

    @Override
    public MutableValueHolder<BookingFilterContent> filterContent() {
      return Preconditions.checkNotNullFromComponent(phoneFeatureDependencies.getBookingFilterStore());
    }

    @Override
    public Filters filters() {
      return Preconditions.checkNotNullFromComponent(phoneFeatureDependencies.getFilters());
    }
  }
}
