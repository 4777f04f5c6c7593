/*
 * Holds the four values the deeplinks feature needs from outside (mediator, network API, app
 * provider and locale) and returns them unchanged from the dependency interface's accessors. A
 * Builder collects the values. Each of its setters rejects null through checkNotNull, and build()
 * throws IllegalStateException when any value was never set. Because of this, every accessor of a
 * built instance returns a non-null value. The values are stored once and returned as-is on each
 * call, with no lazy creation.
 */
package by.zalrezo.deeplinks.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Preconditions;

public final class DaggerDeeplinksFeatureComponent_DeeplinksFeatureDependenciesComponent implements DeeplinksFeatureComponent.DeeplinksFeatureDependenciesComponent {
  private Mediator mediator;

  private NetworkApi networkApi;

  private AppProvider appProvider;

  private AppLocale appLocale;

  private DaggerDeeplinksFeatureComponent_DeeplinksFeatureDependenciesComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's fields once, and the builder is not kept, so calling a setter on the same
   * builder after build() does not change this instance.
   */
  private void initialize(final Builder builder) {
    this.mediator = builder.mediator;
    this.networkApi = builder.networkApi;
    this.appProvider = builder.appProvider;
    this.appLocale = builder.appLocale;
  }

  @Override
  public Mediator mediator() {
    return this.mediator;
  }

  @Override
  public NetworkApi networkApi() {
    return this.networkApi;
  }

  /**
   * The interface method is named app(), while the field and the builder setter use appProvider;
   * all three refer to the same value.
   */
  @Override
  public AppProvider app() {
    return this.appProvider;
  }

  @Override
  public AppLocale locale() {
    return this.appLocale;
  }

  public static final class Builder {
    private Mediator mediator;

    private NetworkApi networkApi;

    private AppProvider appProvider;

    private AppLocale appLocale;

    private Builder() {
    }

    /**
     * The checks run in field order, so when several values are missing, only the first is named.
     * For example, a builder with nothing set fails on Mediator. A null value cannot get here
     * through a setter, because each setter already throws on null.
     */
    public DeeplinksFeatureComponent.DeeplinksFeatureDependenciesComponent build() {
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
      return new DaggerDeeplinksFeatureComponent_DeeplinksFeatureDependenciesComponent(this);
    }

    /**
     * Each setter returns the builder for chaining, and calling a setter twice keeps the last
     * value.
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
