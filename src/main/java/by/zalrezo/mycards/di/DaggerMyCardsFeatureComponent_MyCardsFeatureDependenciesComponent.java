/*
 * Holds the four objects the My Cards feature takes from outside: mediator, app provider, network
 * API and locale. It exposes them through the dependencies-component interface. The Builder takes
 * each object and rejects null at its setter, and build refuses to make the component unless all
 * four were set. initialize then copies them into fields, which the accessors return unchanged.
 */
package by.zalrezo.mycards.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Preconditions;

public final class DaggerMyCardsFeatureComponent_MyCardsFeatureDependenciesComponent implements MyCardsFeatureComponent.MyCardsFeatureDependenciesComponent {
  private Mediator mediator;

  private AppProvider appProvider;

  private NetworkApi networkApi;

  private AppLocale appLocale;

  private DaggerMyCardsFeatureComponent_MyCardsFeatureDependenciesComponent(
      Builder builderParam) {
    initialize(builderParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies references only, so setting new values on the builder after build does not change this
   * component.
   */
  private void initialize(final Builder builderParam) {
    this.mediator = builderParam.mediator;
    this.appProvider = builderParam.appProvider;
    this.networkApi = builderParam.networkApi;
    this.appLocale = builderParam.appLocale;
  }

  @Override
  public Mediator mediator() {
    // Returns the same stored object on every call, so all callers share one mediator.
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
     * The checks run in declaration order, so when several objects are missing the exception names
     * the first one, for example the mediator before the app provider.
     */
    public MyCardsFeatureComponent.MyCardsFeatureDependenciesComponent build() {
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
      return new DaggerMyCardsFeatureComponent_MyCardsFeatureDependenciesComponent(this);
    }

    /**
     * Calling a setter again overwrites the earlier value; null fails at once with a
     * NullPointerException.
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
