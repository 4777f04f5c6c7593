/*
 * Supplies BookingPromoInteractor objects to Dagger; the interactor needs no dependencies, so one
 * shared factory serves every caller and each get() builds a new interactor.
 */
package by.zalrezo.re.listing.data.interactor.content;

import dagger.internal.Factory;

public final class BookingPromoInteractor_Factory implements Factory<BookingPromoInteractor> {
    @Override
    public BookingPromoInteractor get() {
        return newInstance();
    }

    public static BookingPromoInteractor_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BookingPromoInteractor newInstance() {
        return new BookingPromoInteractor();
    }

    /**
     * A nested holder delays creating the shared factory until create() first reads it.
     */
    public static final class InstanceHolder {
        public static final BookingPromoInteractor_Factory INSTANCE = new BookingPromoInteractor_Factory();
    }
}
