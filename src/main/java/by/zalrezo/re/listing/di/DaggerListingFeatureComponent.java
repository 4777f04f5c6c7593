package by.zalrezo.re.listing.di;

import by.zalrezo.account.di.AccountModule;
import by.zalrezo.re.listing.ui.ListingContentFragment;
import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.re.mediator.api.ListingFeatureApi;
import by.zalrezo.ribbons.di.RibbonsModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Listing feature graph. ListingContentFragment no longer has fields for this graph to inject (it
 * is wired by the app graph's DaggerListingComponent in onAttach), so inject is a no-op and the
 * only binding reached is listing(), the ListingFeatureApi the mediator hands out.
 */
public final class DaggerListingFeatureComponent extends ListingFeatureComponent {
    private ListingDependenciesMediator mediatorProvider;

    private Provider<ListingFeatureApi> provideListingApiProvider;

    private DaggerListingFeatureComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.mediatorProvider = new ListingDependenciesMediator(builder.listingFeatureDependencies);
        // Scoped, so listing() hands out one ListingFeatureApi per component. The mediator it
        // needs is only fetched on the first call.
        this.provideListingApiProvider = DoubleCheck.provider(ListingModule_ProvideListingApiFactory.create(builder.listingModule, mediatorProvider));
    }

    /**
     * Returns the same ListingFeatureApi on every call.
     */
    @Override
    public ListingFeatureApi listing() {
        return provideListingApiProvider.get();
    }

    @Override
    public void inject(ListingContentFragment fragment) {
    }

    public static final class Builder {
        /**
         * Required. build() throws when it was never set; the listing module has a no-argument
         * default.
         */
        private ListingFeatureDependencies listingFeatureDependencies;

        private ListingModule listingModule;

        private Builder() {
        }

        /**
         * Passing null throws NullPointerException at once, not at build().
         */
        public Builder listingModule(ListingModule listingModule) {
            this.listingModule = Preconditions.checkNotNull(listingModule);
            return this;
        }

        /**
         * The modules below are only null-checked and then discarded: none of their bindings is
         * reached from this component's entry points.
         */
        @Deprecated
        public Builder ribbonsModule(RibbonsModule ribbonsModule) {
            Preconditions.checkNotNull(ribbonsModule);
            return this;
        }

        @Deprecated
        public Builder listingBannerModule(ListingBannerModule listingBannerModule) {
            Preconditions.checkNotNull(listingBannerModule);
            return this;
        }

        @Deprecated
        public Builder accountModule(AccountModule accountModule) {
            Preconditions.checkNotNull(accountModule);
            return this;
        }

        public Builder listingFeatureDependencies(ListingFeatureDependencies listingFeatureDependencies) {
            this.listingFeatureDependencies = Preconditions.checkNotNull(listingFeatureDependencies);
            return this;
        }

        public ListingFeatureComponent build() {
            if (listingModule == null) {
                this.listingModule = new ListingModule();
            }
            if (listingFeatureDependencies == null) {
                throw new IllegalStateException(ListingFeatureDependencies.class.getCanonicalName() + " must be set");
            }
            return new DaggerListingFeatureComponent(this);
        }
    }

    /**
     * Does not cache: every get() calls through to the dependencies object again. Caching happens
     * only where it is passed into the DoubleCheck provider above.
     */
    private static class ListingDependenciesMediator implements Provider<Mediator> {
        private final ListingFeatureDependencies listingFeatureDependencies;

        ListingDependenciesMediator(ListingFeatureDependencies listingFeatureDependencies) {
            this.listingFeatureDependencies = listingFeatureDependencies;
        }

        @Override
        public Mediator get() {
            return Preconditions.checkNotNull(listingFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
