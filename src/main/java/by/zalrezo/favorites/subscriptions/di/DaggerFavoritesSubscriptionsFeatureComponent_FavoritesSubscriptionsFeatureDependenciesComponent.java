/*
 * Holds eight dependencies supplied from outside and returns each one through the accessor methods
 * of the FavoritesSubscriptionsFeatureDependenciesComponent interface. These are the network API,
 * app provider, mediator, filters, ad Moshi provider, locale, account info provider and
 * authorization API. A caller gets a Builder from builder(), passes every dependency to its
 * setter, then calls build(). build() refuses to continue while any dependency is still null, and
 * the private constructor copies the Builder's fields once through initialize(). After that the
 * component only returns the stored references, so each accessor gives back the same instance on
 * every call.
 */
package by.zalrezo.favorites.subscriptions.di;

import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.filter.Filters;
import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.search.moshi.AdsMoshiProvider;

import dagger.internal.Preconditions;

public final class DaggerFavoritesSubscriptionsFeatureComponent_FavoritesSubscriptionsFeatureDependenciesComponent implements FavoritesSubscriptionsFeatureComponent.FavoritesSubscriptionsFeatureDependenciesComponent {
  private NetworkApi networkApi;

  private AppProvider appProvider;

  private Mediator mediator;

  private Filters filters;

  private AdsMoshiProvider adsMoshiProvider;

  private AppLocale appLocale;

  private AccountInfoProvider accountInfoProvider;

  private AuthorizationApi authorizationApi;

  private DaggerFavoritesSubscriptionsFeatureComponent_FavoritesSubscriptionsFeatureDependenciesComponent(
      Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the Builder fields across one by one. build() has already rejected nulls, so every
   * accessor below returns a non-null reference. The Builder is read only here, so setting a new
   * value on it later does not reach a component that already exists.
   */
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

  /**
   * None of the accessors creates or wraps anything, so every consumer of the component shares the
   * exact instance that was handed to the Builder.
   */
  @Override
  public NetworkApi networkApi() {
    return networkApi;
  }

  /**
   * The interface calls this app(), while the Builder setter is appProvider(). Both refer to the
   * same stored value.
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
   * The interface calls this moshi(), while the Builder setter is adsMoshiProvider(). Both refer
   * to the same stored value.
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

  @Override
  public AuthorizationApi authorizationApi() {
    return authorizationApi;
  }

  public static final class Builder {
    private NetworkApi networkApi;

    private AppProvider appProvider;

    private Mediator mediator;

    private Filters filters;

    private AdsMoshiProvider adsMoshiProvider;

    private AppLocale appLocale;

    private AccountInfoProvider accountInfoProvider;

    private AuthorizationApi authorizationApi;

    /**
     * The constructor is private, so builder() is the only way to obtain a Builder.
     */
    private Builder() {
    }

    /**
     * Checks the fields in declaration order and throws IllegalStateException for the first one
     * still null, naming that type's canonical name. For example, if only authorizationApi was
     * left unset, the message is "by.zalrezo.re.core.auth.AuthorizationApi must be set". Calling
     * build() twice yields two components that share the same references.
     */
    public FavoritesSubscriptionsFeatureComponent.FavoritesSubscriptionsFeatureDependenciesComponent build(
        ) {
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
      return new DaggerFavoritesSubscriptionsFeatureComponent_FavoritesSubscriptionsFeatureDependenciesComponent(this);
    }

    /**
     * Each setter rejects null at once through Preconditions.checkNotNull, so a missing value
     * fails at the call site rather than later in build(). Each setter stores the value and
     * returns this Builder for chaining. Calling a setter twice keeps the last value.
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

    public Builder authorizationApi(AuthorizationApi authorizationApi) {
      this.authorizationApi = Preconditions.checkNotNull(authorizationApi);
      return this;
    }
  }
}
