/*
 * Supplies ListingBannerInteractor objects to Dagger; with no dependencies to resolve, a single
 * shared factory is enough, and every get() constructs a new banner interactor.
 */
package by.zalrezo.re.listing.data.interactor.content;

import dagger.internal.Factory;

public final class ListingBannerInteractor_Factory implements Factory<ListingBannerInteractor> {
    @Override
    public ListingBannerInteractor get() {
        return newInstance();
    }

    public static ListingBannerInteractor_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ListingBannerInteractor newInstance() {
        return new ListingBannerInteractor();
    }

    /**
     * Holder class so the shared factory is created only on first use of create().
     */
    public static final class InstanceHolder {
        public static final ListingBannerInteractor_Factory INSTANCE = new ListingBannerInteractor_Factory();
    }
}
