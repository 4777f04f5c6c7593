/*
 * Holds five collaborators passed through its Builder and returns each one unchanged from the
 * MenuFeatureComponent.MenuFeatureDependenciesComponent accessor methods. build refuses to create
 * an instance unless all five are set, and the setters reject null, so a built instance never
 * returns null from an accessor. Fields are copied once in initialize; later changes to the
 * Builder do not affect a component already built.
 */
package by.zalrezo.menu.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Preconditions;

public final class DaggerMenuFeatureComponent_MenuFeatureDependenciesComponent implements MenuFeatureComponent.MenuFeatureDependenciesComponent {
  private Mediator mediator;

  private AppProvider appProvider;

  private NetworkApi networkApi;

  private AuthorizationApi authorizationApi;

  private AppLocale appLocale;

  private DaggerMenuFeatureComponent_MenuFeatureDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's values into this component; the builder itself is not retained.
   */
  private void initialize(final Builder builder) {
    this.mediator = builder.mediator;
    this.appProvider = builder.appProvider;
    this.networkApi = builder.networkApi;
    this.authorizationApi = builder.authorizationApi;
    this.appLocale = builder.appLocale;
  }

  /**
   * Each accessor returns the same instance on every call; nothing is created lazily.
   */
  @Override
  public Mediator mediator() {
    return mediator;
  }

  @Override
  public AppProvider appProvider() {
    return appProvider;
  }

  @Override
  public NetworkApi networkApi() {
    return networkApi;
  }

  @Override
  public AuthorizationApi authorizationApi() {
    return authorizationApi;
  }

  @Override
  public AppLocale appLocale() {
    return appLocale;
  }

  public static final class Builder {
    private Mediator mediator;

    private AppProvider appProvider;

    private NetworkApi networkApi;

    private AuthorizationApi authorizationApi;

    private AppLocale appLocale;

    private Builder() {
    }

    /**
     * Checks run in a fixed order: mediator, app provider, authorization, network, then locale.
     * Only the first missing value is reported; for example, with both network and locale unset,
     * the exception names NetworkApi.
     */
    public MenuFeatureComponent.MenuFeatureDependenciesComponent build() {
      if (mediator == null) {
        throw new IllegalStateException(Mediator.class.getCanonicalName() + " must be set");
      }
      if (appProvider == null) {
        throw new IllegalStateException(AppProvider.class.getCanonicalName() + " must be set");
      }
      if (authorizationApi == null) {
        throw new IllegalStateException(AuthorizationApi.class.getCanonicalName() + " must be set");
      }
      if (networkApi == null) {
        throw new IllegalStateException(NetworkApi.class.getCanonicalName() + " must be set");
      }
      if (appLocale == null) {
        throw new IllegalStateException(AppLocale.class.getCanonicalName() + " must be set");
      }
      return new DaggerMenuFeatureComponent_MenuFeatureDependenciesComponent(this);
    }

    /**
     * Calling a setter again replaces the earlier value; null throws NullPointerException here
     * instead of at build().
     */
    public Builder mediator(Mediator mediator) {
      this.mediator = Preconditions.checkNotNull(mediator);
      return this;
    }

    public Builder appProvider(AppProvider appProvider) {
      this.appProvider = Preconditions.checkNotNull(appProvider);
      return this;
    }

    public Builder authorizationApi(AuthorizationApi authorizationApi) {
      this.authorizationApi = Preconditions.checkNotNull(authorizationApi);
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
  }
}
