/*
 * Holds the four outside values the deactivation feature is built with (mediator, network client,
 * app provider and locale) and hands each back from its accessor. The Builder gathers them, and
 * build() refuses to produce a component until all four are set, so the accessors never return
 * null.
 */
package by.zalrezo.deactivation.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Preconditions;

public final class DaggerDeactivationComponent_DeactivationFeatureDependenciesComponent implements DeactivationComponent.DeactivationFeatureDependenciesComponent {
  private Mediator mediator;

  private NetworkApi networkApi;

  private AppProvider appProvider;

  private AppLocale appLocale;

  private DaggerDeactivationComponent_DeactivationFeatureDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's values into fields once, so later setter calls on the same builder do not
   * change a component already built.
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

    private NetworkApi networkApi;

    private AppProvider appProvider;

    private AppLocale appLocale;

    private Builder() {
    }

    /**
     * Checks run in the order mediator, network client, app provider, locale, so with several
     * values missing only the first is named in the exception.
     */
    public DeactivationComponent.DeactivationFeatureDependenciesComponent build() {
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
      return new DaggerDeactivationComponent_DeactivationFeatureDependenciesComponent(this);
    }

    /**
     * Each setter throws a NullPointerException on null, so a missing value can only be caught by
     * build()'s checks and is never stored as null.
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
  }
}
