/*
 * Builds the object graph for the settings feature. The Builder collects a SettingsFeatureModule,
 * an AccountModule and the required SettingsFeatureDependencies, and initialize turns them into a
 * chain of providers. Values from SettingsFeatureDependencies are read lazily through small
 * adapter providers that null-check each result. These feed the resources, account interactor and
 * SettingsVM factories, which end in a one-entry ViewModel map behind a cached
 * ViewModelProvider.Factory. inject then gives that factory, the mediator and a MultiLang to a
 * SettingsFragment.
 */
package by.zalrezo.settings.di;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.account.di.AccountModule;
import by.zalrezo.account.di.AccountModule_ProvideAccountInteractorFactory;
import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.settings.ui.SettingsActivity;
import by.zalrezo.settings.ui.SettingsFragment;
import by.zalrezo.settings.ui.SettingsFragment_MembersInjector;
import by.zalrezo.settings.ui.SettingsVM;
import by.zalrezo.settings.ui.SettingsVM_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import multilang.MultiLang;

@SuppressWarnings("unchecked")
public final class DaggerSettingsFeatureComponent extends SettingsFeatureComponent {
  private Provider<AccountInteractor> provideAccountInteractorProvider;

  private AppDependencyProvider appProvider;

  private Provider<Resources> provideResourcesProvider;

  private AppLocaleDependencyProvider appLocaleProvider;

  private NetworkApiDependencyProvider networkApiProvider;

  private AuthorizationApiDependencyProvider authorizationApiProvider;

  /**
   * Unlike the DoubleCheck-wrapped providers, this one is not cached by the component, so each
   * lookup through the ViewModel map goes back to SettingsVM_Factory.
   */
  private SettingsVM_Factory settingsVMProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  /**
   * Kept as a direct reference because mediator() is read on each fragment injection instead of
   * through an adapter provider.
   */
  private SettingsFeatureDependencies settingsFeatureDependencies;

  private Provider<MultiLang> provideMultilangProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private DaggerSettingsFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be built after the providers it receives. For example, appProvider comes
   * before provideResourcesProvider and settingsVMProvider, and the map comes before
   * provideViewModelFactoryProvider. Moving a line above its inputs would pass a null field into
   * that factory's create. Nothing is resolved here; values are fetched only when get is first
   * called.
   */
  private void initialize(final Builder builder) {
    this.appProvider = new AppDependencyProvider(builder.settingsFeatureDependencies);
    // DoubleCheck keeps the first Resources returned, so every later get in this component shares
    // that one instance.
    this.provideResourcesProvider = DoubleCheck.provider(SettingsFeatureModule_ProvideResourcesFactory.create(builder.settingsFeatureModule, appProvider));
    this.appLocaleProvider = new AppLocaleDependencyProvider(builder.settingsFeatureDependencies);
    this.networkApiProvider = new NetworkApiDependencyProvider(builder.settingsFeatureDependencies);
    // The account interactor depends only on the network API and is cached the same way, so the
    // network API is read only when the interactor is first built.
    this.provideAccountInteractorProvider = DoubleCheck.provider(AccountModule_ProvideAccountInteractorFactory.create(builder.accountModule, networkApiProvider));
    this.authorizationApiProvider = new AuthorizationApiDependencyProvider(builder.settingsFeatureDependencies);
    this.settingsVMProvider = SettingsVM_Factory.create(provideResourcesProvider, appLocaleProvider, appProvider, provideAccountInteractorProvider, authorizationApiProvider);
    // A one-entry map keyed by SettingsVM.class. The raw Provider cast is needed because
    // SettingsVM_Factory is typed for SettingsVM, while the map's values are Provider<ViewModel>.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(SettingsVM.class, (Provider) settingsVMProvider).build();
    this.provideViewModelFactoryProvider = DoubleCheck.provider(SettingsFeatureModule_ProvideViewModelFactoryFactory.create(builder.settingsFeatureModule, mapOfClassOfAndProviderOfViewModelProvider));
    this.settingsFeatureDependencies = builder.settingsFeatureDependencies;
    // MultiLang needs only the module and is cached for the lifetime of this component.
    this.provideMultilangProvider = DoubleCheck.provider(SettingsFeatureModule_ProvideMultilangFactory.create(builder.settingsFeatureModule));
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  /**
   * Each injection gets the same cached ViewModel factory and MultiLang. mediator(), however, is
   * called again every time, and a null result is rejected with a NullPointerException carrying
   * the given message.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
    SettingsFragment_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(settingsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    SettingsFragment_MembersInjector.injectMultiLang(instance, provideMultilangProvider.get());
    return instance;
  }

  /**
   * The activity has no @Inject members of this graph: its mediator is a FeatureProvider, set by
   * settings.di.SettingsComponents through settingsscreen.SettingsActivityMembersInjector.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    return instance;
  }

  public static final class Builder {
    private SettingsFeatureModule settingsFeatureModule;

    private AccountModule accountModule;

    private SettingsFeatureDependencies settingsFeatureDependencies;

    private Builder() {
    }

    public Builder settingsFeatureModule(SettingsFeatureModule settingsFeatureModule) {
      this.settingsFeatureModule = Preconditions.checkNotNull(settingsFeatureModule);
      return this;
    }

    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder settingsFeatureDependencies(SettingsFeatureDependencies settingsFeatureDependencies) {
      this.settingsFeatureDependencies = Preconditions.checkNotNull(settingsFeatureDependencies);
      return this;
    }

    /**
     * The modules are optional and default to new instances, but the dependencies are required.
     * Calling build without them throws IllegalStateException naming SettingsFeatureDependencies.
     */
    public SettingsFeatureComponent build() {
      if(settingsFeatureModule == null) {
        this.settingsFeatureModule = new SettingsFeatureModule();
      }
      if(accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if(settingsFeatureDependencies == null) {
        throw new IllegalStateException(SettingsFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsFeatureComponent(this);
    }
  }

  /**
   * Adapts one accessor of SettingsFeatureDependencies into a Provider. The accessor runs on each
   * get, so a null return fails with NullPointerException when the value is first needed, not at
   * build time.
   */
  private static class AppDependencyProvider implements Provider<AppProvider> {
    private final SettingsFeatureDependencies settingsFeatureDependencies;

    AppDependencyProvider(SettingsFeatureDependencies settingsFeatureDependencies) {
      this.settingsFeatureDependencies = settingsFeatureDependencies;
    }

    @Override
    public AppProvider get() {
      return Preconditions.checkNotNull(settingsFeatureDependencies.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed straight to SettingsVM_Factory with no caching in this component.
   */
  private static class AppLocaleDependencyProvider implements Provider<AppLocale> {
    private final SettingsFeatureDependencies settingsFeatureDependencies;

    AppLocaleDependencyProvider(SettingsFeatureDependencies settingsFeatureDependencies) {
      this.settingsFeatureDependencies = settingsFeatureDependencies;
    }

    @Override
    public AppLocale get() {
      return Preconditions.checkNotNull(settingsFeatureDependencies.appLocale(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the cached account interactor provider.
   */
  private static class NetworkApiDependencyProvider implements Provider<NetworkApi> {
    private final SettingsFeatureDependencies settingsFeatureDependencies;

    NetworkApiDependencyProvider(SettingsFeatureDependencies settingsFeatureDependencies) {
      this.settingsFeatureDependencies = settingsFeatureDependencies;
    }

    @Override
    public NetworkApi get() {
      return Preconditions.checkNotNull(settingsFeatureDependencies.networkApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like appLocaleProvider, this goes uncached into SettingsVM_Factory.
   */
  private static class AuthorizationApiDependencyProvider implements Provider<AuthorizationApi> {
    private final SettingsFeatureDependencies settingsFeatureDependencies;

    AuthorizationApiDependencyProvider(SettingsFeatureDependencies settingsFeatureDependencies) {
      this.settingsFeatureDependencies = settingsFeatureDependencies;
    }

    @Override
    public AuthorizationApi get() {
      return Preconditions.checkNotNull(settingsFeatureDependencies.authorizationApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
