/*
 * Holds the four outside objects the delivery feature needs (app provider, mediator, network API
 * and ads Moshi provider) and returns them unchanged from its accessors. Its Builder requires all
 * four before build, so no accessor of a built instance returns null.
 */
package by.zalrezo.feature.delivery.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.search.moshi.AdsMoshiProvider;

import dagger.internal.Preconditions;

public final class DaggerDeliveryFeatureComponent_DeliveryFeatureDependenciesComponent implements DeliveryFeatureComponent.DeliveryFeatureDependenciesComponent {
    private AppProvider appProvider;

    private Mediator mediator;

    private NetworkApi networkApi;

    private AdsMoshiProvider adsMoshiProvider;

    private DaggerDeliveryFeatureComponent_DeliveryFeatureDependenciesComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.appProvider = builder.appProvider;
        this.mediator = builder.mediator;
        this.networkApi = builder.networkApi;
        this.adsMoshiProvider = builder.adsMoshiProvider;
    }

    @Override
    public AppProvider app() {
        return appProvider;
    }

    @Override
    public Mediator mediator() {
        // Returns the stored mediator itself, so every caller shares one object.
        return mediator;
    }

    @Override
    public NetworkApi networkApi() {
        return networkApi;
    }

    @Override
    public AdsMoshiProvider adsMoshiProvider() {
        return adsMoshiProvider;
    }

    public static final class Builder {
        private Mediator mediator;

        private AppProvider appProvider;

        private NetworkApi networkApi;

        private AdsMoshiProvider adsMoshiProvider;

        private Builder() {
        }

        /**
         * Checks run in the order mediator, app provider, network API, Moshi provider; the
         * exception names only the first one missing.
         */
        public DeliveryFeatureComponent.DeliveryFeatureDependenciesComponent build() {
            if (mediator == null) {
                throw new IllegalStateException(Mediator.class.getCanonicalName() + " must be set");
            }
            if (appProvider == null) {
                throw new IllegalStateException(AppProvider.class.getCanonicalName() + " must be set");
            }
            if (networkApi == null) {
                throw new IllegalStateException(NetworkApi.class.getCanonicalName() + " must be set");
            }
            if (adsMoshiProvider == null) {
                throw new IllegalStateException(AdsMoshiProvider.class.getCanonicalName() + " must be set");
            }
            return new DaggerDeliveryFeatureComponent_DeliveryFeatureDependenciesComponent(this);
        }

        /**
         * Null is rejected here with NullPointerException, so the only way to reach build's
         * IllegalStateException is to skip a setter.
         */
        public Builder mediator(Mediator mediator) {
            this.mediator = Preconditions.checkNotNull(mediator);
            return this;
        }

        public Builder appProvider(AppProvider appProvider) {
            this.appProvider = Preconditions.checkNotNull(appProvider);
            return this;
        }

        public Builder networkApi(NetworkApi networkApi) {
            this.networkApi = Preconditions.checkNotNull(networkApi);
            return this;
        }

        public Builder adsMoshiProvider(AdsMoshiProvider adsMoshiProvider) {
            this.adsMoshiProvider = Preconditions.checkNotNull(adsMoshiProvider);
            return this;
        }
    }
}
