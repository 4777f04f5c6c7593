/*
 * Holds the seven objects the listing feature takes from outside its own graph and returns each
 * through the ListingFeatureDependenciesComponent accessors. A caller gets a Builder from
 * builder(), passes every dependency to its setter, then calls build(). build() checks that none
 * is missing, and the private constructor copies the builder's fields once through initialize.
 * After that the instance only returns the stored references, so each accessor hands back the same
 * object on every call.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.filter.Filters;
import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.search.moshi.AdsMoshiProvider;

import dagger.internal.Preconditions;

public final class DaggerListingFeatureComponent_ListingFeatureDependenciesComponent implements ListingFeatureComponent.ListingFeatureDependenciesComponent {
  private NetworkApi networkApi;

  private AppProvider appProvider;

  private Mediator mediator;

  private Filters filters;

  private AdsMoshiProvider adsMoshiProvider;

  private AppLocale appLocale;

  private AccountInfoProvider accountInfoProvider;

  /**
   * Private, so the only way to get an instance is Builder.build(), after all seven null checks
   * have passed.
   */
  private DaggerListingFeatureComponent_ListingFeatureDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies references rather than keeping the builder, so setter calls made on the builder after
   * build() do not change an existing component.
   */
  private void initialize(final Builder builder) {
    this.networkApi = builder.networkApi;
    this.appProvider = builder.appProvider;
    this.mediator = builder.mediator;
    this.filters = builder.filters;
    this.adsMoshiProvider = builder.adsMoshiProvider;
    this.appLocale = builder.appLocale;
    this.accountInfoProvider = builder.accountInfoProvider;
  }

  @Override
  public NetworkApi networkApi() {
    return networkApi;
  }

  /**
   * Returns the value given to the Builder's appProvider setter; the accessor name differs from
   * the setter's.
   */
  @Override
  public AppProvider app() {
    return appProvider;
  }

  @Override
  public Mediator mediator() {
    return mediator;
  }

  @Override
  public Filters filters() {
    return filters;
  }

  /**
   * Returns what was passed to the Builder's adsMoshiProvider setter, exposed here under the name
   * moshi().
   */
  @Override
  public AdsMoshiProvider moshi() {
    return adsMoshiProvider;
  }

  @Override
  public AppLocale appLocale() {
    return appLocale;
  }

  @Override
  public AccountInfoProvider accountInfoProvider() {
    return accountInfoProvider;
  }

  public static final class Builder {
    private NetworkApi networkApi;

    private AppProvider appProvider;

    private Mediator mediator;

    private Filters filters;

    private AdsMoshiProvider adsMoshiProvider;

    private AppLocale appLocale;

    private AccountInfoProvider accountInfoProvider;

    /**
     * Private, so builder() is the only entry point.
     */
    private Builder() {
    }

    /**
     * Checks fields in a fixed order and throws on the first one still null, naming its type's
     * canonical name. For example, with only networkApi and appProvider set, the message names
     * Mediator, even though four more are unset. Each call creates a new component from the
     * builder's current values.
     */
    public ListingFeatureComponent.ListingFeatureDependenciesComponent build() {
      if (networkApi == null) {
        throw new IllegalStateException(NetworkApi.class.getCanonicalName() + " must be set");
      }
      if (appProvider == null) {
        throw new IllegalStateException(AppProvider.class.getCanonicalName() + " must be set");
      }
      if (mediator == null) {
        throw new IllegalStateException(Mediator.class.getCanonicalName() + " must be set");
      }
      if (filters == null) {
        throw new IllegalStateException(Filters.class.getCanonicalName() + " must be set");
      }
      if (adsMoshiProvider == null) {
        throw new IllegalStateException(AdsMoshiProvider.class.getCanonicalName() + " must be set");
      }
      if (appLocale == null) {
        throw new IllegalStateException(AppLocale.class.getCanonicalName() + " must be set");
      }
      if (accountInfoProvider == null) {
        throw new IllegalStateException(AccountInfoProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerListingFeatureComponent_ListingFeatureDependenciesComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull, which throws NullPointerException, so a null
     * fails here rather than in build(). A second call replaces the earlier value. Returning this
     * allows the setters to be chained.
     */
    public Builder networkApi(NetworkApi networkApi) {
      this.networkApi = Preconditions.checkNotNull(networkApi);
      return this;
    }

    public Builder appProvider(AppProvider appProvider) {
      this.appProvider = Preconditions.checkNotNull(appProvider);
      return this;
    }

    public Builder mediator(Mediator mediator) {
      this.mediator = Preconditions.checkNotNull(mediator);
      return this;
    }

    public Builder filters(Filters filters) {
      this.filters = Preconditions.checkNotNull(filters);
      return this;
    }

    public Builder adsMoshiProvider(AdsMoshiProvider adsMoshiProvider) {
      this.adsMoshiProvider = Preconditions.checkNotNull(adsMoshiProvider);
      return this;
    }

    public Builder appLocale(AppLocale appLocale) {
      this.appLocale = Preconditions.checkNotNull(appLocale);
      return this;
    }

    public Builder accountInfoProvider(AccountInfoProvider accountInfoProvider) {
      this.accountInfoProvider = Preconditions.checkNotNull(accountInfoProvider);
      return this;
    }
  }
}
