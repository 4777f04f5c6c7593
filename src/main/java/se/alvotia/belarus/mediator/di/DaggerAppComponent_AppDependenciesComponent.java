/*
 * Holds four externally supplied objects, an AppProvider, NetworkApi, AppLocale and Filters, and
 * returns them unchanged through the AppDependenciesComponent interface that DaggerAppComponent
 * reads. initialize() copies the values from the Builder once, so later builder calls do not
 * affect an instance already built. Both the setters and build() reject null, which means the
 * getters of a built instance never return null.
 */
package se.alvotia.belarus.mediator.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.filter.Filters;

import dagger.internal.Preconditions;

public final class DaggerAppComponent_AppDependenciesComponent
    implements AppComponent.AppDependenciesComponent {
  private AppProvider appProvider;

  private NetworkApi networkApi;

  private AppLocale appLocale;

  private Filters filters;

  private DaggerAppComponent_AppDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appProvider = builder.appProvider;
    this.networkApi = builder.networkApi;
    this.appLocale = builder.appLocale;
    this.filters = builder.filters;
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
  public Filters filters() {
    return filters;
  }

  public static final class Builder {
    private AppProvider appProvider;

    private NetworkApi networkApi;

    private AppLocale appLocale;

    private Filters filters;

    private Builder() {}

    /**
     * All four values are required. They are checked in a fixed order and only the first missing
     * one is reported: with networkApi and filters both unset, the exception names NetworkApi.
     */
    public AppComponent.AppDependenciesComponent build() {
      if (appProvider == null) {
        throw new IllegalStateException(AppProvider.class.getCanonicalName() + " must be set");
      }
      if (networkApi == null) {
        throw new IllegalStateException(NetworkApi.class.getCanonicalName() + " must be set");
      }
      if (appLocale == null) {
        throw new IllegalStateException(AppLocale.class.getCanonicalName() + " must be set");
      }
      if (filters == null) {
        throw new IllegalStateException(Filters.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent_AppDependenciesComponent(this);
    }

    public Builder appProvider(AppProvider appProvider) {
      // Every setter rejects null at once, so a build() failure can only mean that setter was
      // never called.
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

    public Builder filters(Filters filters) {
      this.filters = Preconditions.checkNotNull(filters);
      return this;
    }
  }
}
