/*
 * Stores the eight objects this feature needs from outside (network API, app provider, mediator,
 * filters, Moshi provider, locale, account info and authorization API) and hands each back through
 * the accessors of FavoriteAdvertsFeatureDependenciesComponent. The Builder collects them through
 * setters that reject null at once. build creates the component only after all eight are set, and
 * the private constructor then copies them in initialize. Fields are assigned only in initialize,
 * so each accessor returns the same object for the component's whole life.
 */
package by.zalrezo.daldador.di;

import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.filter.Filters;
import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.search.moshi.AdsMoshiProvider;

import dagger.internal.Preconditions;

public final class DaggerFavoriteAdvertsFeatureComponent_FavoriteAdvertsFeatureDependenciesComponent implements FavoriteAdvertsFeatureComponent.FavoriteAdvertsFeatureDependenciesComponent {
  /**
   * Each field mirrors a Builder field of the same type and is set once, during construction.
   */
  private NetworkApi networkApi;

  private AppProvider appProvider;

  private Mediator mediator;

  private Filters filters;

  private AdsMoshiProvider adsMoshiProvider;

  private AppLocale appLocale;

  private AccountInfoProvider accountInfoProvider;

  private AuthorizationApi authorizationApi;

  private DaggerFavoriteAdvertsFeatureComponent_FavoriteAdvertsFeatureDependenciesComponent(
      Builder builder) {
    // References are copied out of the builder, so later setter calls on the same Builder do not
    // change this component. A second build creates a separate component.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.networkApi = builder.networkApi;
    this.appProvider = builder.appProvider;
    this.mediator = builder.mediator;
    this.filters = builder.filters;
    this.adsMoshiProvider = builder.adsMoshiProvider;
    this.appLocale = builder.appLocale;
    this.accountInfoProvider = builder.accountInfoProvider;
    this.authorizationApi = builder.authorizationApi;
  }

  @Override
  public NetworkApi networkApi() {
    // Returns the object given to the builder, without copying or wrapping it.
    return networkApi;
  }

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

  @Override
  public AdsMoshiProvider moshi() {
    // The interface method moshi is served by the AdsMoshiProvider field.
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

  @Override
  public AuthorizationApi authorization() {
    // The interface method authorization is served by the AuthorizationApi field.
    return authorizationApi;
  }

  /**
   * Setters may be called in any order and more than once; the last value set wins.
   */
  public static final class Builder {
    private NetworkApi networkApi;

    private AppProvider appProvider;

    private Mediator mediator;

    private Filters filters;

    private AdsMoshiProvider adsMoshiProvider;

    private AppLocale appLocale;

    private AccountInfoProvider accountInfoProvider;

    private AuthorizationApi authorizationApi;

    private Builder() {
    }

    /**
     * Checks run in a fixed order and the exception names the first missing dependency. With only
     * networkApi and appProvider set, the message names Mediator.
     */
    public FavoriteAdvertsFeatureComponent.FavoriteAdvertsFeatureDependenciesComponent build() {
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
      if (authorizationApi == null) {
        throw new IllegalStateException(AuthorizationApi.class.getCanonicalName() + " must be set");
      }
      // All eight checks have passed, so the constructor copies only non-null values.
      return new DaggerFavoriteAdvertsFeatureComponent_FavoriteAdvertsFeatureDependenciesComponent(this);
    }

    public Builder networkApi(NetworkApi networkApi) {
      // A null argument fails here with a NullPointerException at the setter call. The checks in
      // build therefore catch only setters that were never called.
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

    public Builder authorizationApi(AuthorizationApi authorizationApi) {
      this.authorizationApi = Preconditions.checkNotNull(authorizationApi);
      return this;
    }
  }
}
