/*
 * Holds five externally supplied objects (network API, app provider, mediator, saved-search API
 * and account info provider) and returns each unchanged from the matching
 * SavedSearchDependenciesComponent accessor. The Builder collects them through setters that reject
 * null, and build refuses to proceed while any is missing. initialize copies them once into the
 * component's fields. The component creates nothing and holds no providers, so each accessor
 * returns the same instance on every call.
 */
package by.zalrezo.saved.search.di;

import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.saved.search.SavedSearchApi;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSavedSearchFeatureComponent_SavedSearchDependenciesComponent implements
    SavedSearchFeatureComponent.SavedSearchDependenciesComponent {
  private NetworkApi networkApi;

  private AppProvider appProvider;

  private Mediator mediator;

  private SavedSearchApi savedSearchApi;

  private AccountInfoProvider accountInfoProvider;

  private DaggerSavedSearchFeatureComponent_SavedSearchDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Copies references only. Later changes to the builder do not reach a component already built,
  // since the builder's fields are read just this once.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.networkApi = builder.networkApi;
    this.appProvider = builder.appProvider;
    this.mediator = builder.mediator;
    this.savedSearchApi = builder.savedSearchApi;
    this.accountInfoProvider = builder.accountInfoProvider;
  }

  // Never null here or in the other accessors, because build checks all five values before the
  // constructor runs.
  @Override
  public NetworkApi networkApi() {
    return networkApi;
  }

  @Override
  public AppProvider app() {
    return appProvider;
  }

  @Override
  public Mediator mediator() {
    return mediator;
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

    private Mediator mediator;

    private SavedSearchApi savedSearchApi;

    private AccountInfoProvider accountInfoProvider;

    private Builder() {
    }

    /**
     * Checks run in a fixed order, so when several values are missing the exception names the
     * first. For example, with nothing set, the message names NetworkApi.
     */
    public SavedSearchFeatureComponent.SavedSearchDependenciesComponent build() {
      if (networkApi == null) {
        throw new IllegalStateException(NetworkApi.class.getCanonicalName() + " must be set");
      }
      if (appProvider == null) {
        throw new IllegalStateException(AppProvider.class.getCanonicalName() + " must be set");
      }
      if (mediator == null) {
        throw new IllegalStateException(Mediator.class.getCanonicalName() + " must be set");
      }
      if (savedSearchApi == null) {
        throw new IllegalStateException(SavedSearchApi.class.getCanonicalName() + " must be set");
      }
      if (accountInfoProvider == null) {
        throw new IllegalStateException(AccountInfoProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerSavedSearchFeatureComponent_SavedSearchDependenciesComponent(this);
    }

    /**
     * Calling a setter twice keeps the last value. A null argument throws at once rather than at
     * build.
     */
    public Builder networkApi(NetworkApi networkApi) {
      this.networkApi = Preconditions.checkNotNull(networkApi);
      return this;
    }

    public Builder appProvider(AppProvider appProvider) {
      this.appProvider = Preconditions.checkNotNull(appProvider);
      return this;
    }

    public Builder mediator(Mediator mediator) {
      this.mediator = Preconditions.checkNotNull(mediator);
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
