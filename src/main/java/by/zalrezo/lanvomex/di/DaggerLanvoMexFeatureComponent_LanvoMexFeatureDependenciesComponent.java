/*
 * Holds the four outside objects that a LanvoMexFeatureComponent needs, namely Mediator,
 * AppProvider, NetworkApi and AppLocale, and hands each back unchanged from its accessor. Builder
 * collects them and rejects null in each setter. build() refuses to create the component unless
 * all four are set, so no accessor can return null. The values are copied into fields once, in
 * initialize, and are not changed after that.
 */
package by.zalrezo.lanvomex.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Preconditions;

public final class DaggerLanvoMexFeatureComponent_LanvoMexFeatureDependenciesComponent implements LanvoMexFeatureComponent.LanvoMexFeatureDependenciesComponent {
  private Mediator mediator;

  private AppProvider appProvider;

  private NetworkApi networkApi;

  private AppLocale appLocale;

  private DaggerLanvoMexFeatureComponent_LanvoMexFeatureDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the references, so setting new values on the builder after build() does not change this
   * component.
   */
  private void initialize(final Builder builder) {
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

    /**
     * Checks in a fixed order: mediator, appProvider, networkApi, appLocale. The first unset one
     * names its type in the IllegalStateException, so an empty builder reports Mediator.
     */
    public LanvoMexFeatureComponent.LanvoMexFeatureDependenciesComponent build() {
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
      return new DaggerLanvoMexFeatureComponent_LanvoMexFeatureDependenciesComponent(this);
    }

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
