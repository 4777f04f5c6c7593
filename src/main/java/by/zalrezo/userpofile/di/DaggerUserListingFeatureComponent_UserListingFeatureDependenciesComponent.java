/*
 * Collects six outside values in a `Builder` that refuses to build until every one is set. It
 * copies them into fields once and returns them unchanged from the dependencies-component
 * accessors. Callers must supply all six setters before `build`, since no value has a default.
 */
package by.zalrezo.userpofile.di;

import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.search.moshi.AdsMoshiProvider;

import dagger.internal.Preconditions;

public final class DaggerUserListingFeatureComponent_UserListingFeatureDependenciesComponent implements UserListingFeatureComponent.UserListingFeatureDependenciesComponent {
  private NetworkApi networkApi;

  private AppProvider appProvider;

  private Mediator mediator;

  private AdsMoshiProvider adsMoshiProvider;

  private AppLocale appLocale;

  private AccountInfoProvider accountInfoProvider;

  private DaggerUserListingFeatureComponent_UserListingFeatureDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies references once; setters called on the builder afterwards don't reach this instance.
   */
  private void initialize(final Builder builder) {
    this.networkApi = builder.networkApi;
    this.appProvider = builder.appProvider;
    this.mediator = builder.mediator;
    this.adsMoshiProvider = builder.adsMoshiProvider;
    this.appLocale = builder.appLocale;
    this.accountInfoProvider = builder.accountInfoProvider;
  }

  /**
   * Returns the stored reference on each call; `build` guarantees it is non-null.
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

    private AdsMoshiProvider adsMoshiProvider;

    private AppLocale appLocale;

    private AccountInfoProvider accountInfoProvider;

    private Builder() {
    }

    /**
     * Checks run in a fixed order, and the first missing value throws `IllegalStateException`
     * naming its type. If, say, both `mediator` and `appLocale` are unset, only the `mediator` is
     * reported.
     */
    public UserListingFeatureComponent.UserListingFeatureDependenciesComponent build() {
      if (networkApi == null) {
        throw new IllegalStateException(NetworkApi.class.getCanonicalName() + " must be set");
      }
      if (appProvider == null) {
        throw new IllegalStateException(AppProvider.class.getCanonicalName() + " must be set");
      }
      if (mediator == null) {
        throw new IllegalStateException(Mediator.class.getCanonicalName() + " must be set");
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
      return new DaggerUserListingFeatureComponent_UserListingFeatureDependenciesComponent(this);
    }

    /**
     * Null is rejected here, so `build`'s checks catch only setters that were never called.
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
