/*
 * Holds the network API, mediator, app provider and locale that a
 * LimitsFeatureDependenciesComponent exposes. The values are copied from a builder that also
 * requires an account info provider before it will build. Each getter returns the stored reference
 * as it is, with no lookup or null check at read time.
 */
package by.zalrezo.feature.vas.limits.di;

import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Preconditions;

public final class DaggerLimitsComponent_LimitsFeatureDependenciesComponent
    implements LimitsComponent.LimitsFeatureDependenciesComponent {
  private NetworkApi networkApi;

  private Mediator mediator;

  private AppProvider appProvider;

  private AppLocale appLocale;

  /**
   * Private. It is reached only through Builder.build, after every required field has been
   * checked.
   */
  private DaggerLimitsComponent_LimitsFeatureDependenciesComponent(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the four exposed values once. Later changes to the builder do not reach a component
   * that has already been built.
   */
  private void initialize(final Builder builder) {
    this.networkApi = builder.networkApi;
    this.appProvider = builder.appProvider;
    this.appLocale = builder.appLocale;
    this.mediator = builder.mediator;
  }

  @Override
  public NetworkApi networkApi() {
    return networkApi;
  }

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

  public static final class Builder {
    private Mediator mediator;

    private AccountInfoProvider accountInfoProvider;

    private NetworkApi networkApi;

    private AppProvider appProvider;

    private AppLocale appLocale;

    private Builder() {
    }

    /**
     * The checks run in a fixed order: mediator, network API, app provider, locale, account info
     * provider. If several are missing, only the first one is reported. For example, with both the
     * mediator and the locale unset, the IllegalStateException names Mediator.
     */
    public LimitsComponent.LimitsFeatureDependenciesComponent build() {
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
      if (accountInfoProvider == null) {
        throw new IllegalStateException(AccountInfoProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerLimitsComponent_LimitsFeatureDependenciesComponent(this);
    }

    /**
     * Each setter throws NullPointerException at once on a null argument, so build only ever sees
     * a missing value, never a null one.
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

    public Builder accountInfoProvider(AccountInfoProvider accountInfoProvider) {
      this.accountInfoProvider = Preconditions.checkNotNull(accountInfoProvider);
      return this;
    }
  }
}
