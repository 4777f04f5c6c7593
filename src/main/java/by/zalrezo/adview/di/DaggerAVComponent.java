package by.zalrezo.adview.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.account.di.AccountModule;
import by.zalrezo.account.di.AccountModule_ProvideAccountInteractorFactory;
import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.adview.analytics.AdViewTracker;
import by.zalrezo.adview.backend.advert.AdvertViewApi;
import by.zalrezo.adview.backend.advert.BlocketAdvertViewApi;
import by.zalrezo.adview.backend.advert.PaymentLinkApi;
import by.zalrezo.adview.backend.advert.SimilarAdvertsApi;
import by.zalrezo.adview.backend.advert.UserAdvertsApi;
import by.zalrezo.adview.data.AdvertRepository_Factory;
import by.zalrezo.adview.data.interactor.AdvertAVInteractor;
import by.zalrezo.adview.data.interactor.AdvertAVInteractor_Factory;
import by.zalrezo.adview.data.interactor.FavoriteAdvertInteractor;
import by.zalrezo.adview.data.interactor.PaymentLinkInteractor;
import by.zalrezo.adview.data.interactor.PaymentLinkInteractor_Factory;
import by.zalrezo.adview.data.interactor.SimilarAdvertsInteractor;
import by.zalrezo.adview.data.interactor.SimilarAdvertsInteractor_Factory;
import by.zalrezo.adview.data.interactor.UserAdvertsInteractor;
import by.zalrezo.adview.data.interactor.UserAdvertsInteractor_Factory;
import by.zalrezo.adview.ui.AdViewActivity;
import by.zalrezo.adview.ui.AdViewFragment;
import by.zalrezo.adview.ui.AdViewFragment_MembersInjector;
import by.zalrezo.adview.ui.AdViewVM;
import by.zalrezo.adview.ui.AdViewVM_Factory;
import by.zalrezo.adview.ui.data.AdvertAV;
import by.zalrezo.delivery.analytics.DeliveryTracker;
import by.zalrezo.delivery.backend.DeliveryApi;
import by.zalrezo.delivery.integrations.DeliveryAdViewInteractor;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.banner.helper.AvBannerHelper;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.prefs.AppPreferences;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.ribbons.backend.RibbonsApi;
import by.zalrezo.ribbons.di.RibbonsModule;
import by.zalrezo.ribbons.di.RibbonsModule_ProvidesRibbonsApiFactory;
import by.zalrezo.ribbons.di.RibbonsModule_ProvidesRibbonsDecoratorFactory;
import by.zalrezo.ribbons.di.RibbonsModule_ProvidesRibbonsInteractorFactory;
import by.zalrezo.ribbons.interactor.RibbonsInteractor;
import by.zalrezo.ribbons.ui.RibbonDecorator;
import by.zalrezo.search.moshi.AdsMoshiProvider;
import by.zalrezo.subscriptions.backend.SubscriptionsApi;
import by.zalrezo.subscriptions.repository.SubscriptionsRepository;
import by.zalrezo.userinfo.backend.UserInfoRepository;
import by.zalrezo.userinfo.backend.api.UserInfoApi;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import se.alvotia.belarus.phone.verification.util.VerificationHelper;

public final class DaggerAVComponent extends AVComponent {
  private Provider<AdvertViewApi> provideAdViewApiProvider;

  private Provider<AdvertAV.Converter> providesAdvertAVConverterProvider;

  private Provider<BlocketAdvertViewApi> provideBlockedAdvertViewApiProvider;

  private Provider<FavoritesRepository> provideFavoritesRepositoryProvider;

  private Provider<AdvertAVInteractor> advertAVInteractorProvider;

  private Provider<AccountInteractor> provideAccountInteractorProvider;

  private Provider<PaymentLinkApi> providesCreditLinkApiProvider;

  private Provider<PaymentLinkInteractor> paymentLinkInteractorProvider;

  private Provider<SimilarAdvertsApi> provideSimilarAdvertsApiProvider;

  private Provider<SimilarAdvertsInteractor> similarAdvertsInteractorProvider;

  private Provider<UserAdvertsApi> provideUserAdvertsApiProvider;

  private Provider<UserAdvertsInteractor> userAdvertsInteractorProvider;

  private Provider<DeliveryTracker> providesDeliveryTrackerProvider;

  private AdvertRepository_Factory advertRepositoryProvider;

  private Provider<SubscriptionsApi> provideSubscriptionsApiProvider;

  private Provider<SubscriptionsRepository> provideSubscriptionsRepositoryProvider;

  private Provider<AppPreferences> provideAppPreferencesProvider;

  private Provider<AdViewTracker> provideAdViewTrackerProvider;

  private AdViewVM_Factory adViewVMProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private Provider<AvBannerHelper> providesBannerHelperProvider;

  private AVFeatureDependencies aVFeatureDependencies;

  private NetworkApiProvider networkApiProvider;

  private AdsMoshiProviderProvider adsMoshiProvider;

  private LocaleProvider localeProvider;

  private Provider<DispatchersProvider> provideDispatchersProvider;

  private AppProviderProvider appProvider;

  private AccountInfoProviderProvider accountInfoProvider;

  private Provider<RibbonsApi> providesRibbonsApiProvider;

  private Provider<RibbonsInteractor> providesRibbonsInteractorProvider;

  private Provider<RibbonDecorator> providesRibbonsDecoratorProvider;

  private Provider<UserInfoApi> provideUserInfoApiProvider;

  private Provider<UserInfoRepository> provideUserInfoRepositoryProvider;

  private Provider<DeliveryApi> providesDeliveryApiProvider;

  private Provider<DeliveryAdViewInteractor> providesDeliveryAdViewInteractorProvider;

  private Provider<FavoriteAdvertInteractor> providesFavoritesInteractorProvider;

  private VerificationHelperProvider verificationHelperProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private MediatorProvider mediatorProvider;

  private DaggerAVComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before any later factory that takes it as an
   * argument, since the factories capture the provider field's current value. Moving a line above
   * the one that assigns a provider it uses would hand that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Wrappers over AVFeatureDependencies call the dependency method on every get() and are not
    // memoized, so each caller gets whatever the host component returns at that moment.
    this.networkApiProvider = new NetworkApiProvider(builder.aVFeatureDependencies);
    this.adsMoshiProvider = new AdsMoshiProviderProvider(builder.aVFeatureDependencies);
    // DoubleCheck.provider memoizes the first get() result, so every consumer in this component
    // shares one instance for the component's lifetime. Bindings wrapped this way are
    // component-scoped singletons; the ones that are not are created anew on each get().
    this.provideAdViewApiProvider = DoubleCheck.provider(AVFeatureModule_ProvideAdViewApiFactory.create(builder.aVFeatureModule, networkApiProvider, adsMoshiProvider));
    this.appProvider = new AppProviderProvider(builder.aVFeatureDependencies);
    this.providesAdvertAVConverterProvider = DoubleCheck.provider(AVFeatureModule_ProvidesAdvertAVConverterFactory.create(builder.aVFeatureModule, appProvider));
    this.provideBlockedAdvertViewApiProvider = DoubleCheck.provider(AVFeatureModule_ProvideBlockedAdvertViewApiFactory.create(builder.aVFeatureModule, networkApiProvider, adsMoshiProvider));
    this.accountInfoProvider = new AccountInfoProviderProvider(builder.aVFeatureDependencies);
    // Favorites, subscriptions and user info repositories all share this single dispatchers
    // instance.
    this.provideDispatchersProvider = DoubleCheck.provider(AVFeatureModule_ProvideDispatchersProviderFactory.create(builder.aVFeatureModule));
    this.provideFavoritesRepositoryProvider = DoubleCheck.provider(AVFeatureModule_ProvideFavoritesRepositoryFactory.create(builder.aVFeatureModule, networkApiProvider, provideDispatchersProvider));
    this.localeProvider = new LocaleProvider(builder.aVFeatureDependencies);
    this.advertAVInteractorProvider = DoubleCheck.provider(AdvertAVInteractor_Factory.create(provideAdViewApiProvider, providesAdvertAVConverterProvider, provideBlockedAdvertViewApiProvider, accountInfoProvider, provideFavoritesRepositoryProvider, localeProvider));
    this.provideUserInfoApiProvider = DoubleCheck.provider(AVFeatureModule_ProvideUserInfoApiFactory.create(builder.aVFeatureModule, networkApiProvider));
    this.provideSubscriptionsApiProvider = DoubleCheck.provider(AVFeatureModule_ProvideSubscriptionsApiFactory.create(builder.aVFeatureModule, networkApiProvider, adsMoshiProvider));
    this.provideSubscriptionsRepositoryProvider = DoubleCheck.provider(AVFeatureModule_ProvideSubscriptionsRepositoryFactory.create(builder.aVFeatureModule, provideSubscriptionsApiProvider, provideDispatchersProvider));
    this.provideUserInfoRepositoryProvider = DoubleCheck.provider(AVFeatureModule_ProvideUserInfoRepositoryFactory.create(builder.aVFeatureModule, networkApiProvider, provideUserInfoApiProvider, provideSubscriptionsRepositoryProvider, appProvider, localeProvider, provideDispatchersProvider));
    // The account interactor comes from AccountModule rather than AVFeatureModule; the banner
    // helper and the view model share this one memoized instance.
    this.provideAccountInteractorProvider = DoubleCheck.provider(AccountModule_ProvideAccountInteractorFactory.create(builder.accountModule, networkApiProvider));
    this.providesDeliveryApiProvider = DoubleCheck.provider(AVFeatureModule_ProvidesDeliveryApiFactory.create(builder.aVFeatureModule, networkApiProvider));
    this.providesDeliveryAdViewInteractorProvider = DoubleCheck.provider(AVFeatureModule_ProvidesDeliveryAdViewInteractorFactory.create(builder.aVFeatureModule, providesDeliveryApiProvider));
    this.providesCreditLinkApiProvider = DoubleCheck.provider(AVFeatureModule_ProvidesCreditLinkApiFactory.create(builder.aVFeatureModule, networkApiProvider, adsMoshiProvider));
    this.paymentLinkInteractorProvider = DoubleCheck.provider(PaymentLinkInteractor_Factory.create(providesCreditLinkApiProvider, appProvider));
    this.provideSimilarAdvertsApiProvider = DoubleCheck.provider(AVFeatureModule_ProvideSimilarAdvertsApiFactory.create(builder.aVFeatureModule, networkApiProvider, adsMoshiProvider));
    this.similarAdvertsInteractorProvider = DoubleCheck.provider(SimilarAdvertsInteractor_Factory.create(provideSimilarAdvertsApiProvider, providesAdvertAVConverterProvider, localeProvider, provideFavoritesRepositoryProvider));
    this.provideUserAdvertsApiProvider = DoubleCheck.provider(AVFeatureModule_ProvideUserAdvertsApiFactory.create(builder.aVFeatureModule, networkApiProvider, adsMoshiProvider));
    this.userAdvertsInteractorProvider = DoubleCheck.provider(UserAdvertsInteractor_Factory.create(provideUserAdvertsApiProvider, providesAdvertAVConverterProvider, localeProvider, provideFavoritesRepositoryProvider));
    this.providesDeliveryTrackerProvider = DoubleCheck.provider(AVFeatureModule_ProvidesDeliveryTrackerFactory.create(builder.aVFeatureModule));
    // Not wrapped in DoubleCheck, so each AdViewVM built from adViewVMProvider receives its own
    // repository instance, while the interactors it is built from stay shared singletons.
    this.advertRepositoryProvider = AdvertRepository_Factory.create(advertAVInteractorProvider, provideDispatchersProvider, provideUserInfoRepositoryProvider, provideAccountInteractorProvider, providesDeliveryAdViewInteractorProvider, accountInfoProvider, paymentLinkInteractorProvider, similarAdvertsInteractorProvider, userAdvertsInteractorProvider, providesDeliveryTrackerProvider);
    this.providesFavoritesInteractorProvider = DoubleCheck.provider(AVFeatureModule_ProvidesFavoritesInteractorFactory.create(builder.aVFeatureModule, provideFavoritesRepositoryProvider));
    this.verificationHelperProvider = new VerificationHelperProvider(builder.aVFeatureDependencies);
    this.provideSchedulersProvider = DoubleCheck.provider(AVFeatureModule_ProvideSchedulersFactory.create(builder.aVFeatureModule));
    this.mediatorProvider = new MediatorProvider(builder.aVFeatureDependencies);
    this.provideAdViewTrackerProvider = DoubleCheck.provider(AVFeatureModule_ProvideAdViewTrackerFactory.create(builder.aVFeatureModule));
    this.provideAppPreferencesProvider = DoubleCheck.provider(AVFeatureModule_ProvideAppPreferencesFactory.create(builder.aVFeatureModule, appProvider));
    // Also unscoped: every request through the ViewModel factory yields a fresh AdViewVM. Keeping
    // one per screen relies on the ViewModelProvider storing it, not on this component.
    this.adViewVMProvider = AdViewVM_Factory.create(advertAVInteractorProvider, advertRepositoryProvider, providesFavoritesInteractorProvider, provideFavoritesRepositoryProvider, provideSubscriptionsRepositoryProvider, verificationHelperProvider, provideSchedulersProvider, provideAccountInteractorProvider, mediatorProvider, provideAdViewTrackerProvider, providesDeliveryTrackerProvider, accountInfoProvider, provideAppPreferencesProvider);
    // The map is sized for exactly one entry. Adding another ViewModel to this component means
    // raising the size passed to builder(1) and adding a matching put.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(AdViewVM.class, adViewVMProvider).build();
    // The factory itself is memoized, but it holds the map of providers, not ViewModel instances,
    // so it still creates a new ViewModel per lookup.
    this.provideViewModelFactoryProvider = DoubleCheck.provider(AVFeatureModule_ProvideViewModelFactoryFactory.create(builder.aVFeatureModule, mapOfClassOfAndProviderOfViewModelProvider));
    this.providesBannerHelperProvider = DoubleCheck.provider(AVBannerModule_ProvidesBannerHelperFactory.create(builder.aVBannerModule, provideAccountInteractorProvider));
    // Kept directly because injectAdViewFragment calls mediator() on it outside any Provider.
    // Assigning it after the fragment is injected would cause a NullPointerException.
    this.aVFeatureDependencies = builder.aVFeatureDependencies;
    this.providesRibbonsApiProvider = DoubleCheck.provider(RibbonsModule_ProvidesRibbonsApiFactory.create(builder.ribbonsModule, networkApiProvider));
    this.providesRibbonsInteractorProvider = DoubleCheck.provider(RibbonsModule_ProvidesRibbonsInteractorFactory.create(builder.ribbonsModule, providesRibbonsApiProvider));
    this.providesRibbonsDecoratorProvider = DoubleCheck.provider(RibbonsModule_ProvidesRibbonsDecoratorFactory.create(builder.ribbonsModule, providesRibbonsInteractorProvider, provideSchedulersProvider, localeProvider));
  }

  @Override
  public void inject(AdViewFragment adViewFragment) {
    injectAdViewFragment(adViewFragment);
  }

  @Override
  public void inject(AdViewActivity adViewActivity) {
  }

  /**
   * Each get() here may trigger the first construction of a scoped binding and its transitive
   * graph, so the first fragment injection is the costly one. Later fragments from the same
   * component reuse those instances.
   */
  private AdViewFragment injectAdViewFragment(AdViewFragment instance) {
    AdViewFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
    AdViewFragment_MembersInjector.injectAvBannerHelper(instance, providesBannerHelperProvider.get());
    // The mediator is read straight from the dependencies rather than through mediatorProvider. A
    // null result fails here with NullPointerException, during injection, not later at use.
    AdViewFragment_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(aVFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    AdViewFragment_MembersInjector.injectRibbonDecorator(instance, providesRibbonsDecoratorProvider.get());
    AdViewFragment_MembersInjector.injectTracker(instance, provideAdViewTrackerProvider.get());
    return instance;
  }

  /**
   * Modules are optional and default to no-arg instances in build(); AVFeatureDependencies has no
   * default and must be supplied.
   */
  public static final class Builder {
    private AVFeatureModule aVFeatureModule;

    private RibbonsModule ribbonsModule;

    private AccountModule accountModule;

    private AVBannerModule aVBannerModule;

    private AVFeatureDependencies aVFeatureDependencies;

    private Builder() {
    }

    /**
     * A module set through its setter is kept and used as is; only unset modules get a new
     * instance here. Calling build() twice on one Builder reuses the same module objects for both
     * components.
     */
    public AVComponent build() {
      if (aVFeatureModule == null) {
        this.aVFeatureModule = new AVFeatureModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (aVBannerModule == null) {
        this.aVBannerModule = new AVBannerModule();
      }
      if (ribbonsModule == null) {
        this.ribbonsModule = new RibbonsModule();
      }
      if (aVFeatureDependencies == null) {
        // Fails fast at build time. Without this check, the wrappers would hold a null
        // dependencies object and fail later, on the first get().
        throw new IllegalStateException(AVFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerAVComponent(this);
    }

    public Builder aVFeatureModule(AVFeatureModule aVFeatureModule) {
      // Passing null is rejected immediately with NullPointerException instead of silently falling
      // back to the default module in build().
      this.aVFeatureModule = Preconditions.checkNotNull(aVFeatureModule);
      return this;
    }

    public Builder ribbonsModule(RibbonsModule ribbonsModule) {
      this.ribbonsModule = Preconditions.checkNotNull(ribbonsModule);
      return this;
    }

    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder aVBannerModule(AVBannerModule aVBannerModule) {
      this.aVBannerModule = Preconditions.checkNotNull(aVBannerModule);
      return this;
    }

    public Builder aVFeatureDependencies(AVFeatureDependencies aVFeatureDependencies) {
      this.aVFeatureDependencies = Preconditions.checkNotNull(aVFeatureDependencies);
      return this;
    }
  }

  /**
   * The wrappers below exist because AVFeatureDependencies is a plain dependency object and not a
   * Provider. Each adapts one of its methods to Provider so factories can take it lazily.
   */
  private static class NetworkApiProvider implements Provider<NetworkApi> {
    private final AVFeatureDependencies aVFeatureDependencies;

    NetworkApiProvider(AVFeatureDependencies aVFeatureDependencies) {
      this.aVFeatureDependencies = aVFeatureDependencies;
    }

    @Override
    public NetworkApi get() {
      // The host is not allowed to return null for this dependency. A null result throws
      // NullPointerException with this message each time get() is called, not once.
      return Preconditions.checkNotNull(aVFeatureDependencies.networkApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AdsMoshiProviderProvider implements Provider<AdsMoshiProvider> {
    private final AVFeatureDependencies aVFeatureDependencies;

    AdsMoshiProviderProvider(AVFeatureDependencies aVFeatureDependencies) {
      this.aVFeatureDependencies = aVFeatureDependencies;
    }

    @Override
    public AdsMoshiProvider get() {
      return Preconditions.checkNotNull(aVFeatureDependencies.adsMoshiProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocaleProvider implements Provider<AppLocale> {
    private final AVFeatureDependencies aVFeatureDependencies;

    LocaleProvider(AVFeatureDependencies aVFeatureDependencies) {
      this.aVFeatureDependencies = aVFeatureDependencies;
    }

    @Override
    public AppLocale get() {
      return Preconditions.checkNotNull(aVFeatureDependencies.locale(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppProviderProvider implements Provider<AppProvider> {
    private final AVFeatureDependencies aVFeatureDependencies;

    AppProviderProvider(AVFeatureDependencies aVFeatureDependencies) {
      this.aVFeatureDependencies = aVFeatureDependencies;
    }

    @Override
    public AppProvider get() {
      return Preconditions.checkNotNull(aVFeatureDependencies.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AccountInfoProviderProvider implements Provider<AccountInfoProvider> {
    private final AVFeatureDependencies aVFeatureDependencies;

    AccountInfoProviderProvider(AVFeatureDependencies aVFeatureDependencies) {
      this.aVFeatureDependencies = aVFeatureDependencies;
    }

    @Override
    public AccountInfoProvider get() {
      return Preconditions.checkNotNull(aVFeatureDependencies.accountInfoProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class VerificationHelperProvider implements Provider<VerificationHelper> {
    private final AVFeatureDependencies aVFeatureDependencies;

    VerificationHelperProvider(AVFeatureDependencies aVFeatureDependencies) {
      this.aVFeatureDependencies = aVFeatureDependencies;
    }

    @Override
    public VerificationHelper get() {
      return Preconditions.checkNotNull(aVFeatureDependencies.verificationHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MediatorProvider implements Provider<Mediator> {
    private final AVFeatureDependencies aVFeatureDependencies;

    MediatorProvider(AVFeatureDependencies aVFeatureDependencies) {
      this.aVFeatureDependencies = aVFeatureDependencies;
    }

    @Override
    public Mediator get() {
      return Preconditions.checkNotNull(aVFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
