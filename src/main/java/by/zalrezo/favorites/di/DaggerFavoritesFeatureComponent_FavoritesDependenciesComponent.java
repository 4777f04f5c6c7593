/*
 * Holds six externally supplied services (network, app, mediator, locale, account info and
 * authorization) and returns them through the FavoritesDependenciesComponent accessors. The
 * Builder setters reject null at once. build then requires all six to have been set, throwing
 * IllegalStateException for the first missing one in a fixed order. initialize copies the
 * builder's fields into the component a single time. Calling setters on the same builder after
 * build therefore leaves the built component unchanged.
 */
package by.zalrezo.favorites.di;

import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Preconditions;

public final class DaggerFavoritesFeatureComponent_FavoritesDependenciesComponent implements FavoritesFeatureComponent.FavoritesDependenciesComponent {
  private NetworkApi networkApi;

  private AppProvider appProvider;

  private Mediator mediator;

  private AppLocale appLocale;

  private AccountInfoProvider accountInfoProvider;

  private AuthorizationApi authorizationApi;

  private DaggerFavoritesFeatureComponent_FavoritesDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The references are copied once at construction; no provider or lookup sits behind the
   * accessors.
   */
  private void initialize(final Builder builder) {
    this.networkApi = builder.networkApi;
    this.appProvider = builder.appProvider;
    this.mediator = builder.mediator;
    this.appLocale = builder.appLocale;
    this.accountInfoProvider = builder.accountInfoProvider;
    this.authorizationApi = builder.authorizationApi;
  }

  /**
   * The accessors need no null checks, because build only succeeds once all six fields are
   * non-null.
   */
  @Override
  public NetworkApi networkApi() {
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
  public AppLocale appLocale() {
    return appLocale;
  }

  @Override
  public AccountInfoProvider accountInfoProvider() {
    return accountInfoProvider;
  }

  @Override
  public AuthorizationApi auth() {
    return authorizationApi;
  }

  public static final class Builder {
    private NetworkApi networkApi;

    private AppProvider appProvider;

    private Mediator mediator;

    private AppLocale appLocale;

    private AccountInfoProvider accountInfoProvider;

    private AuthorizationApi authorizationApi;

    private Builder() {
    }

    /**
     * The checks run in field order and stop at the first gap. For example, with both the mediator
     * and the app locale unset, the message names only Mediator's canonical class name.
     */
    public FavoritesFeatureComponent.FavoritesDependenciesComponent build() {
      if (networkApi == null) {
        throw new IllegalStateException(NetworkApi.class.getCanonicalName() + " must be set");
      }
      if (appProvider == null) {
        throw new IllegalStateException(AppProvider.class.getCanonicalName() + " must be set");
      }
      if (mediator == null) {
        throw new IllegalStateException(Mediator.class.getCanonicalName() + " must be set");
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
      return new DaggerFavoritesFeatureComponent_FavoritesDependenciesComponent(this);
    }

    public Builder networkApi(NetworkApi networkApi) {
      // Setting the same dependency twice keeps the last value; null throws NullPointerException
      // immediately.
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
