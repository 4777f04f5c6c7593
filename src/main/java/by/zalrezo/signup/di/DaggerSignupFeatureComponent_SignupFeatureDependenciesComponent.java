/*
 * Holds five outside objects and returns each one unchanged from its accessor, so one value can
 * act as the signup dependencies source. The Builder must receive all five before build succeeds.
 * Each setter rejects null at once, and build reports the first missing one in a fixed order.
 */
package by.zalrezo.signup.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Preconditions;

public final class DaggerSignupFeatureComponent_SignupFeatureDependenciesComponent implements SignupFeatureComponent.SignupFeatureDependenciesComponent {
  /**
   * Assigned once in initialize and never changed, so every accessor call returns the same object.
   */
  private AuthorizationApi authorizationApi;

  private Mediator mediator;

  private AppProvider appProvider;

  private NetworkApi networkApi;

  private AppLocale appLocale;

  private DaggerSignupFeatureComponent_SignupFeatureDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder fields as they are; build has already confirmed that none is null.
   */
  @SuppressWarnings("unchecked")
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

  /**
   * The accessor is named app but returns the value passed to the appProvider setter.
   */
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
  public AuthorizationApi authorization() {
    return authorizationApi;
  }

  public static final class Builder {
    private AuthorizationApi authorizationApi;

    private Mediator mediator;

    private AppProvider appProvider;

    private NetworkApi networkApi;

    private AppLocale appLocale;

    private Builder() {
    }

    /**
     * The checks run in this order: mediator, app provider, network API, locale, authorization.
     * Example: with only mediator and authorization set, the exception names AppProvider, even
     * though the network API and locale are missing too.
     */
    public SignupFeatureComponent.SignupFeatureDependenciesComponent build() {
      if (mediator == null) {
        throw new IllegalStateException(Mediator.class.getCanonicalName() + " must be set");
      }
      if (appProvider == null) {
        throw new IllegalStateException(AppProvider.class.getCanonicalName() + " must be set");
      }
      if (networkApi == null) {
        throw new IllegalStateException(NetworkApi.class.getCanonicalName() + " must be set");
      }
      if (appLocale == null) {
        throw new IllegalStateException(AppLocale.class.getCanonicalName() + " must be set");
      }
      if (authorizationApi == null) {
        throw new IllegalStateException(AuthorizationApi.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignupFeatureComponent_SignupFeatureDependenciesComponent(this);
    }

    /**
     * The setters return the builder for chaining; a repeated call replaces the earlier value.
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
  }
}
