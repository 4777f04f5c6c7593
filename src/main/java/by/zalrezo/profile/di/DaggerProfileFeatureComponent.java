/*
 * Builds the profile screen's object graph with Dagger and fills a ProfileFragment with a
 * ViewModel factory and a mediator. A Builder collects the two modules, which get defaults when
 * unset, and a required ProfileFeatureDependencies. initialize then wires the providers in
 * dependency order. Network, app and mediator come from the dependencies object, while module
 * factories build the account and regions interactors, the image uploader API, the auth service,
 * the settings repository and the ProfileVM. The ProfileVM provider goes into a one-entry,
 * class-keyed map that backs the ViewModel factory, which inject hands to the fragment.
 */
package by.zalrezo.profile.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.account.di.AccountModule;
import by.zalrezo.account.di.AccountModule_ProvideAccountInteractorFactory;
import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.profile.backend.RegionsApi;
import by.zalrezo.profile.interactors.RegionsInteractor;
import by.zalrezo.profile.ui.ProfileFragment;
import by.zalrezo.profile.ui.ProfileFragment_MembersInjector;
import by.zalrezo.profile.ui.ProfileVM;
import by.zalrezo.profile.ui.ProfileVM_Factory;
import by.zalrezo.profile.ui.data.ProfileFormUiMapper;
import by.zalrezo.re.auth.http.AuthHttpService;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerProfileFeatureComponent extends ProfileFeatureComponent {
  private AppProviderProvider appProvider;

  private NetworkApiProvider networkApiProvider;

  private MediatorProvider mediatorProvider;

  private Provider<ProfileFormUiMapper> provideSettingsFormUIProvider;

  private Provider<AccountInteractor> provideAccountInteractorProvider;

  private Provider<DispatchersProvider> provideDispatchersProvider;

  private Provider<RegionsApi> provideRegionsApiProvider;

  private Provider<RegionsInteractor> provideRegionsInteractorProvider;

  private ProfileFeatureModule_ProvideImageUploaderApiFactory provideImageUploaderApiProvider;

  private Provider<AuthHttpService> provideAuthHttpServiceProvider;

  private ProfileFeatureModule_ProvideSettingsRepositoryFactory provideSettingsRepositoryProvider;

  private ProfileVM_Factory profileVMProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private ProfileFeatureDependencies profileFeatureDependencies;

  private DaggerProfileFeatureComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Providers wrapped in DoubleCheck.provider create their value once and return that same
    // instance for the life of this component. The image uploader API, settings repository and
    // ProfileVM providers are not wrapped, so each get on them builds a new object.
    this.provideSettingsFormUIProvider = DoubleCheck.provider(ProfileFeatureModule_ProvideSettingsFormUIFactory.create(builder.profileFeatureModule));
    // Each provider must be assigned before it is passed to a factory below. The factories keep
    // the reference they receive, so moving a line after its first use would hand them null. For
    // example, networkApiProvider feeds the account interactor, regions API and image uploader
    // factories.
    this.networkApiProvider = new NetworkApiProvider(builder.profileFeatureDependencies);
    this.provideAccountInteractorProvider = DoubleCheck.provider(AccountModule_ProvideAccountInteractorFactory.create(builder.accountModule, networkApiProvider));
    this.provideDispatchersProvider = DoubleCheck.provider(ProfileFeatureModule_ProvideDispatchersFactory.create(builder.profileFeatureModule));
    this.provideRegionsApiProvider = DoubleCheck.provider(ProfileFeatureModule_ProvideRegionsApiFactory.create(builder.profileFeatureModule, networkApiProvider));
    this.provideRegionsInteractorProvider = DoubleCheck.provider(ProfileFeatureModule_ProvideRegionsInteractorFactory.create(builder.profileFeatureModule, provideDispatchersProvider, provideRegionsApiProvider));
    this.provideImageUploaderApiProvider = ProfileFeatureModule_ProvideImageUploaderApiFactory.create(builder.profileFeatureModule, networkApiProvider);
    this.appProvider = new AppProviderProvider(builder.profileFeatureDependencies);
    this.provideAuthHttpServiceProvider = DoubleCheck.provider(ProfileFeatureModule_ProvideAuthHttpServiceFactory.create(builder.profileFeatureModule, appProvider));
    this.mediatorProvider = new MediatorProvider(builder.profileFeatureDependencies);
    this.provideSettingsRepositoryProvider = ProfileFeatureModule_ProvideSettingsRepositoryFactory.create(builder.profileFeatureModule, provideAccountInteractorProvider, provideRegionsInteractorProvider, provideImageUploaderApiProvider, provideAuthHttpServiceProvider, mediatorProvider, provideDispatchersProvider, appProvider);
    this.profileVMProvider = ProfileVM_Factory.create(provideSettingsFormUIProvider, provideSettingsRepositoryProvider);
    // The raw cast is needed because a Provider of ProfileVM is not a Provider of ViewModel in
    // Java generics. The map built here holds a single key, ProfileVM.class.
    this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(ProfileVM.class, (Provider) profileVMProvider).build();
    this.provideViewModelFactoryProvider = DoubleCheck.provider(ProfileFeatureModule_ProvideViewModelFactoryFactory.create(builder.profileFeatureModule, viewModelMapProvider));
    // Kept for injectProfileFragment, which reads the mediator straight from it rather than
    // through mediatorProvider.
    this.profileFeatureDependencies = builder.profileFeatureDependencies;
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    // Resolves the ViewModel factory on each injection; because that provider is
    // DoubleCheck-wrapped, every fragment injected by this component gets the same factory
    // instance.
    ProfileFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
    // Throws NullPointerException with this message if the dependencies return a null mediator.
    ProfileFragment_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(profileFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ProfileFeatureModule profileFeatureModule;

    private AccountModule accountModule;

    private ProfileFeatureDependencies profileFeatureDependencies;

    private Builder() {
    }

    public ProfileFeatureComponent build() {
      // Missing modules are replaced by new default instances. The dependencies object has no
      // default, so build throws IllegalStateException naming its class when it was never set.
      if (profileFeatureModule == null) {
        this.profileFeatureModule = new ProfileFeatureModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (profileFeatureDependencies == null) {
        throw new IllegalStateException(ProfileFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileFeatureComponent(this);
    }

    public Builder profileFeatureModule(ProfileFeatureModule profileFeatureModule) {
      // A null argument is rejected here with NullPointerException rather than being treated as
      // unset.
      this.profileFeatureModule = Preconditions.checkNotNull(profileFeatureModule);
      return this;
    }

    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder profileFeatureDependencies(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = Preconditions.checkNotNull(profileFeatureDependencies);
      return this;
    }
  }

  /**
   * This adapter, like the app and network ones below it, holds the dependencies object and
   * queries it on each get with no caching of its own; a null result raises NullPointerException
   * with the given message.
   */
  private static class MediatorProvider implements Provider<Mediator> {
    private final ProfileFeatureDependencies profileFeatureDependencies;

    MediatorProvider(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public Mediator get() {
      return Preconditions.checkNotNull(profileFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppProviderProvider implements Provider<AppProvider> {
    private final ProfileFeatureDependencies profileFeatureDependencies;

    AppProviderProvider(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public AppProvider get() {
      return Preconditions.checkNotNull(profileFeatureDependencies.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkApiProvider implements Provider<NetworkApi> {
    private final ProfileFeatureDependencies profileFeatureDependencies;

    NetworkApiProvider(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public NetworkApi get() {
      return Preconditions.checkNotNull(profileFeatureDependencies.networkApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
