package by.zalrezo.lanvomex.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.account.di.AccountModule;
import by.zalrezo.account.di.AccountModule_ProvideAccountInteractorFactory;
import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.lanvomex.backend.LanvoMexApi;
import by.zalrezo.lanvomex.data.LanvoMexRepository;
import by.zalrezo.lanvomex.ui.LanvoMexFragment;
import by.zalrezo.lanvomex.ui.LanvoMexFragment_MembersInjector;
import by.zalrezo.lanvomex.ui.LanvoMexVM;
import by.zalrezo.lanvomex.ui.LanvoMexVM_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Component for the safe-deal screen. It wires LanvoMexFragment's view-model factory and mediator
 * from LanvoMexFeatureModule, AccountModule and the outside LanvoMexFeatureDependencies.
 */
public final class DaggerLanvoMexFeatureComponent extends LanvoMexFeatureComponent {
  private Provider<DispatcherProvider> provideDispatchersProvider;

  private by_zalrezo_lanvomex_di_LanvoMexFeatureDependencies_networkApi networkApiProvider;

  private Provider<LanvoMexApi> provideMyCardsApiProvider;

  private Provider<LanvoMexRepository> provideMyCardsRepositoryProvider;

  private Provider<AccountInteractor> provideAccountInteractorProvider;

  private LanvoMexVM_Factory lanvoMexVMProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private LanvoMexFeatureDependencies lanvoMexFeatureDependencies;

  private DaggerLanvoMexFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideDispatchersProvider = DoubleCheck.provider(LanvoMexFeatureModule_ProvideDispatchersFactory.create(builder.lanvoMexFeatureModule));
    // Not wrapped, so every get() asks the dependencies for NetworkApi again.
    this.networkApiProvider = new by_zalrezo_lanvomex_di_LanvoMexFeatureDependencies_networkApi(builder.lanvoMexFeatureDependencies);
    this.provideMyCardsApiProvider = DoubleCheck.provider(LanvoMexFeatureModule_ProvideMyCardsApiFactory.create(builder.lanvoMexFeatureModule, networkApiProvider));
    this.provideMyCardsRepositoryProvider = DoubleCheck.provider(LanvoMexFeatureModule_ProvideMyCardsRepositoryFactory.create(builder.lanvoMexFeatureModule, provideDispatchersProvider, provideMyCardsApiProvider));
    this.provideAccountInteractorProvider = DoubleCheck.provider(AccountModule_ProvideAccountInteractorFactory.create(builder.accountModule, networkApiProvider));
    // Left unwrapped, so each lookup through the map creates a new LanvoMexVM.
    this.lanvoMexVMProvider = LanvoMexVM_Factory.create(provideMyCardsRepositoryProvider, provideAccountInteractorProvider);
    // One-entry map sized to 1. A view-model class not in it has no creator in this component.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(LanvoMexVM.class, (Provider) lanvoMexVMProvider).build();
    this.provideViewModelFactoryProvider = DoubleCheck.provider(LanvoMexFeatureModule_ProvideViewModelFactoryFactory.create(builder.lanvoMexFeatureModule, mapOfClassOfAndProviderOfViewModelProvider));
    // Kept so the mediator can be fetched when a fragment is injected.
    this.lanvoMexFeatureDependencies = builder.lanvoMexFeatureDependencies;
  }

  @Override
  public void inject(LanvoMexFragment fragment) {
    injectLanvoMexFragment(fragment);
  }

  private LanvoMexFragment injectLanvoMexFragment(LanvoMexFragment instance) {
    // The mediator is read from the dependencies on every injection; a null one throws
    // NullPointerException.
    LanvoMexFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
    LanvoMexFragment_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(lanvoMexFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private LanvoMexFeatureModule lanvoMexFeatureModule;

    private AccountModule accountModule;

    private LanvoMexFeatureDependencies lanvoMexFeatureDependencies;

    private Builder() {
    }

    /**
     * Both modules fall back to new instances when not set. The dependencies have no fallback, so
     * build() throws IllegalStateException without them.
     */
    public LanvoMexFeatureComponent build() {
      if (lanvoMexFeatureModule == null) {
        this.lanvoMexFeatureModule = new LanvoMexFeatureModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (lanvoMexFeatureDependencies == null) {
        throw new IllegalStateException(LanvoMexFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerLanvoMexFeatureComponent(this);
    }

    public Builder lanvoMexFeatureModule(LanvoMexFeatureModule lanvoMexFeatureModule) {
      // Setters reject null at once, so build() treats only an unset field as missing.
      this.lanvoMexFeatureModule = Preconditions.checkNotNull(lanvoMexFeatureModule);
      return this;
    }

    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder lanvoMexFeatureDependencies(
        LanvoMexFeatureDependencies lanvoMexFeatureDependencies) {
      this.lanvoMexFeatureDependencies = Preconditions.checkNotNull(lanvoMexFeatureDependencies);
      return this;
    }
  }

  /**
   * Forwards each call to LanvoMexFeatureDependencies.networkApi() and turns a null result into a
   * NullPointerException.
   */
  private static class by_zalrezo_lanvomex_di_LanvoMexFeatureDependencies_networkApi implements Provider<NetworkApi> {
    private final LanvoMexFeatureDependencies lanvoMexFeatureDependencies;

    by_zalrezo_lanvomex_di_LanvoMexFeatureDependencies_networkApi(LanvoMexFeatureDependencies lanvoMexFeatureDependencies) {
      this.lanvoMexFeatureDependencies = lanvoMexFeatureDependencies;
    }

    @Override
    public NetworkApi get() {
      return Preconditions.checkNotNull(lanvoMexFeatureDependencies.networkApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
