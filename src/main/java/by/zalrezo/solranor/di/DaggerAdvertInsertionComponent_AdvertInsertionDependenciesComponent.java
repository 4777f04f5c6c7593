/*
 * Collects seven externally supplied dependencies through a Builder and exposes each one through
 * the AdvertInsertionDependenciesComponent interface. Callers get a Builder from builder(), pass
 * every dependency to its setter, then call build(), which produces no component until all seven
 * are present. The new component copies the builder's references once in initialize, never reads
 * the builder again, and each accessor returns the same object on every call.
 */
package by.zalrezo.solranor.di;

import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Preconditions;

import se.alvotia.belarus.phone.verification.util.VerificationHelper;

public final class DaggerAdvertInsertionComponent_AdvertInsertionDependenciesComponent
    implements AdvertInsertionComponent.AdvertInsertionDependenciesComponent {
  private NetworkApi networkApi;

  private AppProvider appProvider;

  private AppLocale appLocale;

  private Mediator mediator;

  private VerificationHelper verificationHelper;

  private AccountInfoProvider accountInfoProvider;

  private AuthorizationApi authorizationApi;

  /**
   * Private, so Builder.build() is the only way to get an instance; build() has already rejected
   * any missing dependency, so every field set below is non-null.
   */
  private DaggerAdvertInsertionComponent_AdvertInsertionDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies references instead of keeping the builder, so a setter called on the same builder after
   * build() affects only components built later, not this one.
   */
  private void initialize(final Builder builder) {
    this.networkApi = builder.networkApi;
    this.appProvider = builder.appProvider;
    this.appLocale = builder.appLocale;
    this.mediator = builder.mediator;
    this.verificationHelper = builder.verificationHelper;
    this.accountInfoProvider = builder.accountInfoProvider;
    this.authorizationApi = builder.authorizationApi;
  }

  @Override
  public NetworkApi networkApi() {
    return networkApi;
  }

  /**
   * Accessor names follow the interface, not the fields: app() returns appProvider, locale()
   * returns appLocale and phoneVerificationHelper() returns verificationHelper.
   */
  @Override
  public AppProvider app() {
    return appProvider;
  }

  @Override
  public AppLocale locale() {
    return appLocale;
  }

  @Override
  public Mediator mediator() {
    return mediator;
  }

  @Override
  public VerificationHelper phoneVerificationHelper() {
    return verificationHelper;
  }

  @Override
  public AccountInfoProvider accountInfoProvider() {
    return accountInfoProvider;
  }

  @Override
  public AuthorizationApi authorizationApi() {
    return authorizationApi;
  }

  /**
   * Mutable and not synchronized; each setter replaces the previous value, so calling one twice
   * keeps the last argument.
   */
  public static final class Builder {
    private NetworkApi networkApi;

    private AppProvider appProvider;

    private AppLocale appLocale;

    private Mediator mediator;

    private VerificationHelper verificationHelper;

    private AccountInfoProvider accountInfoProvider;

    private AuthorizationApi authorizationApi;

    private Builder() {
    }

    /**
     * Checks the fields in a fixed order and reports only the first one missing. For example, with
     * everything set except appLocale and authorizationApi, the message names
     * by.zalrezo.re.core.locale.AppLocale and authorizationApi is never checked. Setters reject
     * null, so a field is null here only if its setter was never called.
     */
    public AdvertInsertionComponent.AdvertInsertionDependenciesComponent build() {
      if (mediator == null) {
        throw new IllegalStateException(Mediator.class.getCanonicalName() + " must be set");
      }
      if (networkApi == null) {
        throw new IllegalStateException(NetworkApi.class.getCanonicalName() + " must be set");
      }
      if (appProvider == null) {
        throw new IllegalStateException(AppProvider.class.getCanonicalName() + " must be set");
      }
      if (appLocale == null) {
        throw new IllegalStateException(AppLocale.class.getCanonicalName() + " must be set");
      }
      if (verificationHelper == null) {
        throw new IllegalStateException(VerificationHelper.class.getCanonicalName() + " must be set");
      }
      if (accountInfoProvider == null) {
        throw new IllegalStateException(AccountInfoProvider.class.getCanonicalName() + " must be set");
      }
      if (authorizationApi == null) {
        throw new IllegalStateException(AuthorizationApi.class.getCanonicalName() + " must be set");
      }
      return new DaggerAdvertInsertionComponent_AdvertInsertionDependenciesComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null argument fails
     * here at the call site rather than later as the must-be-set error in build().
     */
    public Builder mediator(Mediator mediator) {
      this.mediator = Preconditions.checkNotNull(mediator);
      return this;
    }

    public Builder networkApi(NetworkApi networkApi) {
      this.networkApi = Preconditions.checkNotNull(networkApi);
      return this;
    }

    public Builder appProvider(AppProvider appProvider) {
      this.appProvider = Preconditions.checkNotNull(appProvider);
      return this;
    }

    public Builder appLocale(AppLocale appLocale) {
      this.appLocale = Preconditions.checkNotNull(appLocale);
      return this;
    }

    public Builder verificationHelper(VerificationHelper verificationHelper) {
      this.verificationHelper = Preconditions.checkNotNull(verificationHelper);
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
