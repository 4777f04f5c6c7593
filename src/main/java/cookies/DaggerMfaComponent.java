/*
 * Builds the MFA screens' object graph. A builder requires MfaFeatureDependencies, and the
 * component it makes sets up providers from those dependencies through the MFA API and
 * MfaStateRepository to MfaDescriptionVM and MfaTurnVM. Fragment injection hands each fragment's
 * injector what it needs: a fresh view model factory for the description and turn fragments, a new
 * MfaTracker for all three, and the FeatureProvider for MfaTurnFragment. None of the provider
 * classes in this file caches its result, so each request reads the dependencies again.
 */
package cookies;

import mfatracking.MfaTracker;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.account.AccountInfo;
import app.network2.CallFactoryProvider;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.mfa.base.backend.MfaApi;
import by.zalrezo.mfa.base.data.MfaStateRepository;
import by.zalrezo.mfa.base.data.MfaStateRepository_Factory;
import by.zalrezo.mfa.ui.description.MfaDescriptionFragment;
import by.zalrezo.mfa.ui.description.MfaDescriptionFragment_MembersInjector;
import by.zalrezo.mfa.ui.description.MfaDescriptionVM;
import by.zalrezo.mfa.ui.description.MfaDescriptionVM_Factory;
import by.zalrezo.mfa.ui.turn.MfaTurnFragment;
import by.zalrezo.mfa.ui.turn.MfaTurnFragment_MembersInjector;
import by.zalrezo.mfa.ui.turn.MfaTurnSuccessFragment;
import by.zalrezo.mfa.ui.turn.MfaTurnSuccessFragment_MembersInjector;
import by.zalrezo.mfa.ui.turn.MfaTurnVM;
import by.zalrezo.mfa.ui.turn.MfaTurnVM_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

public final class DaggerMfaComponent {
  private DaggerMfaComponent() {
  }

  /**
   * Each call returns a new Builder, so dependencies set on one builder are not seen by another.
   */
  public static MfaComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements MfaComponent.Builder {
    private MfaFeatureDependencies dependencies;

    @Override
    public Builder dependencies(MfaFeatureDependencies dependencies) {
      // A null argument fails here with NullPointerException. Calling the method again replaces
      // the earlier value.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public MfaComponent build() {
      // If dependencies() was never called, checkBuilderRequirement throws IllegalStateException
      // naming MfaFeatureDependencies. Each build() makes a new MfaModule and component, so one
      // builder can produce several components that share the same dependencies.
      Preconditions.checkBuilderRequirement(dependencies, MfaFeatureDependencies.class);
      return new MfaComponentImpl(new MfaModule(), dependencies);
    }
  }

  private static final class MfaComponentImpl implements MfaComponent {
    private final MfaFeatureDependencies mfaFeatureDependencies;

    private final MfaModule mfaModule;

    private final MfaComponentImpl mfaComponentImpl = this;

    private Provider<AccountInfo> getSessionConfigProvider;

    private Provider<DispatcherProvider> getCoroutineDispatchersProvider;

    private Provider<CallFactoryProvider> networkApiProvider;

    private Provider<MfaApi> provideMfaApiProvider;

    private Provider<MfaStateRepository> mfaStateRepositoryProvider;

    private Provider<MfaDescriptionVM> mfaDescriptionVMProvider;

    private Provider<MfaTurnVM> mfaTurnVMProvider;

    private MfaComponentImpl(MfaModule mfaModuleParam,
        MfaFeatureDependencies mfaFeatureDependenciesParam) {
      this.mfaFeatureDependencies = mfaFeatureDependenciesParam;
      this.mfaModule = mfaModuleParam;
      initialize(mfaModuleParam, mfaFeatureDependenciesParam);
    }

    /**
     * A new MfaTracker is made on every call, so each injected fragment gets its own tracker.
     * getSettings is read each time, and a null settings value throws NullPointerException.
     */
    private MfaTracker mfaTracker() {
      return new MfaTracker(Preconditions.checkNotNullFromComponent(mfaFeatureDependencies.getSettings()));
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Holds two entries, MfaDescriptionVM and MfaTurnVM, and a new map is built on each call.
      // The raw Provider casts let the typed providers fit the Provider<ViewModel> value type.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2)
          .put(MfaDescriptionVM.class, (Provider) mfaDescriptionVMProvider)
          .put(MfaTurnVM.class, (Provider) mfaTurnVMProvider)
          .build();
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // Goes through the static helper of MfaModule_ProvideViewModelFactoryFactory, which
      // null-checks the module's result, instead of calling mfaModule directly.
      return MfaModule_ProvideViewModelFactoryFactory.provideViewModelFactory(mfaModule, mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MfaModule mfaModuleParam,
        final MfaFeatureDependencies mfaFeatureDependenciesParam) {
      this.getSessionConfigProvider = new GetSessionConfigProvider(mfaFeatureDependenciesParam);
      this.getCoroutineDispatchersProvider = new GetCoroutineDispatchersProvider(mfaFeatureDependenciesParam);
      this.networkApiProvider = new NetworkApiProvider(mfaFeatureDependenciesParam);
      // Order matters here because each create call receives the field's current value.
      // networkApiProvider must be set before the API factory, the API before the repository, and
      // the repository and session providers before both view model factories.
      this.provideMfaApiProvider = MfaModule_ProvideMfaApiFactory.create(mfaModuleParam, networkApiProvider);
      this.mfaStateRepositoryProvider = MfaStateRepository_Factory.create(getCoroutineDispatchersProvider, provideMfaApiProvider);
      // Both view models take the same mfaStateRepositoryProvider object. No caching wrapper is
      // put around it here, so each view model request goes through that factory again.
      this.mfaDescriptionVMProvider = MfaDescriptionVM_Factory.create(getSessionConfigProvider, mfaStateRepositoryProvider);
      this.mfaTurnVMProvider = MfaTurnVM_Factory.create(mfaStateRepositoryProvider, getSessionConfigProvider);
    }

    @Override
    public void inject(MfaDescriptionFragment fragment) {
      injectMfaDescriptionFragment(fragment);
    }

    @Override
    public void inject(MfaTurnFragment fragment) {
      injectMfaTurnFragment(fragment);
    }

    @Override
    public void inject(MfaTurnSuccessFragment fragment) {
      injectMfaTurnSuccessFragment(fragment);
    }

    private MfaDescriptionFragment injectMfaDescriptionFragment(MfaDescriptionFragment instance) {
      MfaDescriptionFragment_MembersInjector.injectAnalyticsTracker(instance, mfaTracker());
      MfaDescriptionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private MfaTurnFragment injectMfaTurnFragment(MfaTurnFragment instance) {
      MfaTurnFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // The mediator is the FeatureProvider exposed as MfaFeatureDependencies.dependencies. If it
      // is null, NullPointerException is thrown after the view model factory is set and before the
      // analytics tracker is.
      MfaTurnFragment_MembersInjector.injectMediator(instance, Preconditions.checkNotNullFromComponent(mfaFeatureDependencies.getDependencies()));
      MfaTurnFragment_MembersInjector.injectAnalytics(instance, mfaTracker());
      return instance;
    }

    private MfaTurnSuccessFragment injectMfaTurnSuccessFragment(MfaTurnSuccessFragment instance) {
      // MfaTurnSuccessFragment gets no view model factory, only the tracker.
      MfaTurnSuccessFragment_MembersInjector.injectAnalytics(instance, mfaTracker());
      return instance;
    }

    private static final class GetSessionConfigProvider implements Provider<AccountInfo> {
      private final MfaFeatureDependencies mfaFeatureDependencies;

      GetSessionConfigProvider(MfaFeatureDependencies mfaFeatureDependencies) {
        this.mfaFeatureDependencies = mfaFeatureDependencies;
      }

      @Override
      public AccountInfo get() {
        // Returns the account info from getSessionConfig. A null result throws
        // NullPointerException, as in the other two provider classes.
        return Preconditions.checkNotNullFromComponent(mfaFeatureDependencies.getSessionConfig());
      }
    }

    private static final class GetCoroutineDispatchersProvider implements Provider<DispatcherProvider> {
      private final MfaFeatureDependencies mfaFeatureDependencies;

      GetCoroutineDispatchersProvider(MfaFeatureDependencies mfaFeatureDependencies) {
        this.mfaFeatureDependencies = mfaFeatureDependencies;
      }

      @Override
      public DispatcherProvider get() {
        return Preconditions.checkNotNullFromComponent(mfaFeatureDependencies.getCoroutineDispatchers());
      }
    }

    private static final class NetworkApiProvider implements Provider<CallFactoryProvider> {
      private final MfaFeatureDependencies mfaFeatureDependencies;

      NetworkApiProvider(MfaFeatureDependencies mfaFeatureDependencies) {
        this.mfaFeatureDependencies = mfaFeatureDependencies;
      }

      @Override
      public CallFactoryProvider get() {
        // Calls networkApi() once per get(). The MFA API factory calls this get() for each MfaApi
        // it builds, so every API gets a freshly read network client.
        return Preconditions.checkNotNullFromComponent(mfaFeatureDependencies.networkApi());
      }
    }
  }
}
