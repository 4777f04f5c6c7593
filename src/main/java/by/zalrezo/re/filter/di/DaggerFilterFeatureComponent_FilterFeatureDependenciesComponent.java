/*
 * Holds eight externally supplied services and returns them through the dependency interface that
 * the filter feature component reads. The builder takes each service, rejecting null in every
 * setter, and build refuses to create the holder until all eight are set. Every getter therefore
 * returns a non-null reference that is fixed at construction.
 */
package by.zalrezo.re.filter.di;

import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.filter.Filters;
import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.re.taxonomy.backend.ParametersRepositoryApi;
import by.zalrezo.saved.search.SavedSearchApi;

import dagger.internal.Preconditions;

/**
 * Plain holder with no providers or memoization; each getter returns the stored field.
 */
public final class DaggerFilterFeatureComponent_FilterFeatureDependenciesComponent
    implements FilterFeatureComponent.FilterFeatureDependenciesComponent {
  private NetworkApi networkApi;

  private AppProvider appProvider;

  private Filters filters;

  private AppLocale appLocale;

  private Mediator mediator;

  private SavedSearchApi savedSearchApi;

  private AccountInfoProvider accountInfoProvider;

  private ParametersRepositoryApi parametersRepositoryApi;

  /**
   * Private so instances exist only after Builder.build has checked every field.
   */
  private DaggerFilterFeatureComponent_FilterFeatureDependenciesComponent(
      Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies references out of the builder, so setter calls made on the same builder after build do
   * not change this instance.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.networkApi = builder.networkApi;
    this.appProvider = builder.appProvider;
    this.filters = builder.filters;
    this.appLocale = builder.appLocale;
    this.mediator = builder.mediator;
    this.parametersRepositoryApi = builder.parametersRepositoryApi;
    this.savedSearchApi = builder.savedSearchApi;
    this.accountInfoProvider = builder.accountInfoProvider;
  }

  /**
   * Each getter returns the reference stored in initialize; none calls back into the builder.
   */
  @Override
  public NetworkApi networkApi() {
    return networkApi;
  }

  @Override
  public AppProvider app() {
    return appProvider;
  }

  @Override
  public Filters filters() {
    return filters;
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
  public ParametersRepositoryApi parametersRepository() {
    return parametersRepositoryApi;
  }

  @Override
  public SavedSearchApi savedSearchApi() {
    return savedSearchApi;
  }

  @Override
  public AccountInfoProvider accountInfoProvider() {
    return accountInfoProvider;
  }

  public static final class Builder {
    private NetworkApi networkApi;

    private AppProvider appProvider;

    private Filters filters;

    private ParametersRepositoryApi parametersRepositoryApi;

    private AppLocale appLocale;

    private Mediator mediator;

    private SavedSearchApi savedSearchApi;

    private AccountInfoProvider accountInfoProvider;

    private Builder() {}

    /**
     * Checks run in a fixed order and stop at the first missing service; with nothing set, the
     * message names NetworkApi, and with only networkApi and appProvider set it names AppLocale.
     */
    public FilterFeatureComponent.FilterFeatureDependenciesComponent build() {
      if (networkApi == null) {
        throw new IllegalStateException(NetworkApi.class.getCanonicalName() + " must be set");
      }
      if (appProvider == null) {
        throw new IllegalStateException(AppProvider.class.getCanonicalName() + " must be set");
      }
      if (appLocale == null) {
        throw new IllegalStateException(AppLocale.class.getCanonicalName() + " must be set");
      }
      if (mediator == null) {
        throw new IllegalStateException(Mediator.class.getCanonicalName() + " must be set");
      }
      if (filters == null) {
        throw new IllegalStateException(Filters.class.getCanonicalName() + " must be set");
      }
      if (parametersRepositoryApi == null) {
        throw new IllegalStateException(ParametersRepositoryApi.class.getCanonicalName() + " must be set");
      }
      if (savedSearchApi == null) {
        throw new IllegalStateException(SavedSearchApi.class.getCanonicalName() + " must be set");
      }
      if (accountInfoProvider == null) {
        throw new IllegalStateException(AccountInfoProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilterFeatureComponent_FilterFeatureDependenciesComponent(this);
    }

    /**
     * Setters throw NullPointerException on null at the call, so build's checks catch only
     * services that were never set.
     */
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

    public Builder mediator(Mediator mediator) {
      this.mediator = Preconditions.checkNotNull(mediator);
      return this;
    }

    public Builder filters(Filters filters) {
      this.filters = Preconditions.checkNotNull(filters);
      return this;
    }

    public Builder parametersRepositoryApi(ParametersRepositoryApi parametersRepositoryApi) {
      this.parametersRepositoryApi = Preconditions.checkNotNull(parametersRepositoryApi);
      return this;
    }

    public Builder savedSearchApi(SavedSearchApi savedSearchApi) {
      this.savedSearchApi = Preconditions.checkNotNull(savedSearchApi);
      return this;
    }

    public Builder accountInfoProvider(AccountInfoProvider accountInfoProvider) {
      this.accountInfoProvider = Preconditions.checkNotNull(accountInfoProvider);
      return this;
    }
  }
}
