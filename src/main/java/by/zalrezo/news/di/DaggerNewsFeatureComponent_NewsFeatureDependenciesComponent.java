/*
 * Holds the four objects given to its builder, a mediator, an app provider, a network API and a
 * locale, and hands each back unchanged through the matching accessor. build refuses to run until
 * all four are set, and the setters reject null, so no accessor can return null. Each build makes
 * a new component that shares the builder's references.
 */
package by.zalrezo.news.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Preconditions;

public final class DaggerNewsFeatureComponent_NewsFeatureDependenciesComponent implements NewsFeatureComponent.NewsFeatureDependenciesComponent {
  private AppLocale appLocale;

  private Mediator mediator;

  private AppProvider appProvider;

  private NetworkApi networkApi;

  private DaggerNewsFeatureComponent_NewsFeatureDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.mediator = builder.mediator;
    this.appProvider = builder.appProvider;
    this.networkApi = builder.networkApi;
    this.appLocale = builder.appLocale;
  }

  @Override
  public Mediator mediator() {
    return this.mediator;
  }

  @Override
  public AppProvider app() {
    return this.appProvider;
  }

  @Override
  public NetworkApi networkApi() {
    return this.networkApi;
  }

  @Override
  public AppLocale appLocale() {
    return this.appLocale;
  }

  public static final class Builder {
    private Mediator mediator;

    private AppProvider appProvider;

    private NetworkApi networkApi;

    private AppLocale appLocale;

    private Builder() {
    }

    /**
     * The checks run in this order, so with the mediator and the locale both missing the error
     * names only Mediator, and a second run is needed to report the locale.
     */
    public NewsFeatureComponent.NewsFeatureDependenciesComponent build() {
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
      return new DaggerNewsFeatureComponent_NewsFeatureDependenciesComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once; setting a value twice keeps the last
     * one.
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
  }
}
