/*
 * Holds five values, a mediator, an app provider, a network API, a locale and an authorization
 * API, and exposes them through the SettingsFeatureDependenciesComponent accessors. The Builder
 * takes each value with a null check, and build refuses to finish until all five are set.
 * initialize copies them into fields, so every accessor returns the very object that was passed to
 * the builder.
 */
package by.zalrezo.settings.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Preconditions;

public final class DaggerSettingsFeatureComponent_SettingsFeatureDependenciesComponent implements SettingsFeatureComponent.SettingsFeatureDependenciesComponent {
  private Mediator mediator;

  private AppProvider appProvider;

  private NetworkApi networkApi;

  private AppLocale appLocale;

  private AuthorizationApi authorizationApi;

  private DaggerSettingsFeatureComponent_SettingsFeatureDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * References are copied once here, so calling the builder's setters again after build cannot
   * change an instance that has already been built.
   */
  private void initialize(final Builder builder) {
    this.mediator = builder.mediator;
    this.appProvider = builder.appProvider;
    this.networkApi = builder.networkApi;
    this.appLocale = builder.appLocale;
    this.authorizationApi = builder.authorizationApi;
  }

  @Override
  public Mediator mediator() {
    return mediator;
  }

  @Override
  public AppProvider app() {
    return appProvider;
  }

  @Override
  public NetworkApi networkApi() {
    return networkApi;
  }

  @Override
  public AppLocale appLocale() {
    return appLocale;
  }

  @Override
  public AuthorizationApi authorizationApi() {
    return authorizationApi;
  }

  public static final class Builder {
    private Mediator mediator;

    private AppProvider appProvider;

    private NetworkApi networkApi;

    private AppLocale appLocale;

    private AuthorizationApi authorizationApi;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with a NullPointerException, so the checks in build only
     * catch values that were never set.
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

    public Builder appLocale(AppLocale appLocale) {
      this.appLocale = Preconditions.checkNotNull(appLocale);
      return this;
    }

    public Builder authorizationApi(AuthorizationApi authorizationApi) {
      this.authorizationApi = Preconditions.checkNotNull(authorizationApi);
      return this;
    }

    /**
     * The checks run in a fixed order. When several values are missing, the exception names the
     * mediator first, then the app provider, the network API, the locale and finally the
     * authorization API.
     */
    public SettingsFeatureComponent.SettingsFeatureDependenciesComponent build() {
      if(mediator == null) {
        throw new IllegalStateException(Mediator.class.getCanonicalName() + " must be set");
      }
      if(appProvider == null) {
        throw new IllegalStateException(AppProvider.class.getCanonicalName() + " must be set");
      }
      if(networkApi == null) {
        throw new IllegalStateException(NetworkApi.class.getCanonicalName() + " must be set");
      }
      if(appLocale == null) {
        throw new IllegalStateException(AppLocale.class.getCanonicalName() + " must be set");
      }
      if(authorizationApi == null) {
        throw new IllegalStateException(AuthorizationApi.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsFeatureComponent_SettingsFeatureDependenciesComponent(this);
    }
  }
}
