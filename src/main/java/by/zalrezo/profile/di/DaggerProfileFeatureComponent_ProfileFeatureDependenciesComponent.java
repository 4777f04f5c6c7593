/*
 * Holds the four outside values the profile feature needs (mediator, app provider, network API and
 * locale) and hands them back unchanged through its accessors. Its Builder requires all four to be
 * set before build.
 */
package by.zalrezo.profile.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Preconditions;

public final class DaggerProfileFeatureComponent_ProfileFeatureDependenciesComponent implements ProfileFeatureComponent.ProfileFeatureDependenciesComponent {
  private Mediator mediator;

  private AppProvider appProvider;

  private NetworkApi networkApi;

  private AppLocale appLocale;

  private DaggerProfileFeatureComponent_ProfileFeatureDependenciesComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // References are copied once at construction, so later calls on the same Builder do not change
    // a component already built.
    this.mediator = builder.mediator;
    this.appProvider = builder.appProvider;
    this.networkApi = builder.networkApi;
    this.appLocale = builder.appLocale;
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

  public static final class Builder {
    private Mediator mediator;

    private AppProvider appProvider;

    private NetworkApi networkApi;

    private AppLocale appLocale;

    private Builder() {
    }

    public ProfileFeatureComponent.ProfileFeatureDependenciesComponent build() {
      // The checks run in this order, so when several values are missing the exception names only
      // the first one; with none set, it names Mediator.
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
      return new DaggerProfileFeatureComponent_ProfileFeatureDependenciesComponent(this);
    }

    public Builder mediator(Mediator mediator) {
      // A null argument throws NullPointerException at once, so a value that has been set cannot
      // be put back to unset.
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
