/*
 * Wires the my-ads screens' object graph from a single MyAdsFeatureDependencies value, using
 * Dagger's internal Provider, DoubleCheck and SingleCheck types. factory() returns a
 * ComponentFactory. Its create rejects a null dependencies object and builds MyAdsComponentImpl.
 * That constructor fills the provider fields in two passes, initialize and then initialize2, and
 * each provider takes fields assigned earlier as inputs. Small nested adapters turn the
 * dependencies' getters into providers, and factory classes compose them into repositories, use
 * cases and view-model factories. The inject methods then push finished values into MyAdsActivity,
 * MyAdsContainerFragment, MyAdsFragment and PromoteBottomSheet. Instances kept across calls live
 * only in the DoubleCheck and SingleCheck wrappers: the advertisements cache, tabs store, booking
 * API and booking repository.
 */
package app.myads.di2;

import app.account.AccountInfo;

import myads.analytics.MyAdsAnalytics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.core.ApplicationProvider;

import booking.BookingApiModule;
import booking.BookingRepositoryModule;

import by.zalrezo.booking.datasource.backend.api.BookingApi;
import by.zalrezo.booking.repository.BookingRepository;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.myadsapi.repository.advertmodification.AdvertModificationRepository;
import by.zalrezo.myadsapi.repository.config.LocalizedConfigRepository;
import by.zalrezo.myadsapi.repository.myads.MyAdsRepository;
import by.zalrezo.newdesign.myads.data.AdvertModificationForLimitsRepository;
import by.zalrezo.newdesign.myads.data.AdvertModificationForLimitsRepositoryFactory;
import by.zalrezo.newdesign.myads.data.GetLimitsUseCase;
import by.zalrezo.newdesign.myads.data.GetLimitsUseCaseFactory;
import by.zalrezo.newdesign.myads.data.MyAdsCounterInteractor;
import by.zalrezo.newdesign.myads.data.MyAdsCounterInteractorFactory;
import by.zalrezo.newdesign.myads.data.UserAdvertRepository;
import by.zalrezo.newdesign.myads.data.UserAdvertRepositoryFactory;
import by.zalrezo.newdesign.myads.data.booking.BookingLowAccountBalanceUseCase;
import by.zalrezo.newdesign.myads.data.booking.BookingLowAccountBalanceUseCaseFactory;
import by.zalrezo.newdesign.myads.data.booking.BookingTariffsUseCase;
import by.zalrezo.newdesign.myads.data.booking.BookingTariffsUseCaseFactory;
import by.zalrezo.newdesign.myads.data.totalsales.GetTotalSalesUseCase;
import by.zalrezo.newdesign.myads.data.totalsales.GetTotalSalesUseCaseFactory;
import by.zalrezo.newdesign.myads.ui.MyAdsActivity;
import by.zalrezo.newdesign.myads.ui.MyAdsActivityMembersInjector;
import by.zalrezo.newdesign.myads.internal.ui.MyAdsContainerFragment;
import by.zalrezo.newdesign.myads.ui.MyAdsContainerFragmentMembersInjector;
import by.zalrezo.newdesign.myads.ui.MyAdsContainerVM;
import by.zalrezo.newdesign.myads.ui.MyAdsContainerVMFactory;
import by.zalrezo.newdesign.myads.ui.ads.MyAdsFragment;
import by.zalrezo.newdesign.myads.ui.ads.MyAdsFragmentMembersInjector;
import by.zalrezo.newdesign.myads.ui.ads.ErrorMessageResolver;
import by.zalrezo.newdesign.myads.ui.ads.MyAdsRequestHandlerFactory;
import by.zalrezo.newdesign.myads.ui.ads.MyAdsVM;
import by.zalrezo.newdesign.myads.ui.ads.domain.GetMultiVasCostUseCase;
import by.zalrezo.newdesign.myads.ui.ads.domain.GetMultiVasCostUseCaseFactory;
import by.zalrezo.newdesign.myads.ui.ads.domain.GetVasPromoInfoUseCase;
import by.zalrezo.newdesign.myads.ui.ads.domain.GetVasPromoInfoUseCaseFactory;
import by.zalrezo.newdesign.myads.ui.ads.domain.GetVasPromoPlateUseCase;
import by.zalrezo.newdesign.myads.ui.ads.domain.GetVasPromoPlateUseCaseFactory;
import by.zalrezo.newdesign.myads.ui.ads.MyAdsVMProvider;
import by.zalrezo.newdesign.myads.ui.ads.MyAdsVMAssistedFactory;
import by.zalrezo.newdesign.myads.ui.data.AdsListSourceFactory;
import by.zalrezo.newdesign.myads.ui.data.AdsSourceFactory;
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem;
import by.zalrezo.newdesign.myads.ui.data.MyAdsItemConverterFactory;
import by.zalrezo.newdesign.myads.ui.data.MyAdsTabsStore;
import by.zalrezo.newdesign.myads.ui.data.PromoPopup;
import by.zalrezo.newdesign.myads.ui.data.UserAdvertisementsCache;
import by.zalrezo.newdesign.myads.ui.data.UserAdvertisementsCacheFactory;
import by.zalrezo.newdesign.myads.ui.promote.PromoteBottomSheet;
import by.zalrezo.newdesign.myads.ui.promote.PromoteBottomSheetInjector;
import by.zalrezo.newdesign.myads.ui.promote.PromoteVM;
import by.zalrezo.newdesign.myads.ui.promote.PromoteVMAssistedFactoryImpl;
import by.zalrezo.newdesign.myads.ui.promote.PromoteVMFactory;
import by.zalrezo.newdesign.myads.ui.promote.domain.GetBookingItemsUseCase;
import by.zalrezo.newdesign.myads.ui.promote.domain.GetOtherItemsUseCase;
import by.zalrezo.newdesign.myads.ui.promote.domain.GetVasItemsUseCase;
import by.zalrezo.newdesign.myads.ui.promote.domain.PromoteItemsSourceFactory;
import by.zalrezo.newdesign.myads.ui.promote.domain.GetOtherItemsUseCaseFactory;
import by.zalrezo.newdesign.myads.ui.promote.domain.GetVasItemsUseCaseFactory;
import by.zalrezo.newdesign.myads.ui.promote.domain.GetBookingItemsUseCaseFactory;
import by.zalrezo.newdesign.myads.ui.promote.domain.PromoMapper;
import by.zalrezo.ribbons.interactor.RibbonsInteractor;
import by.zalrezo.totalsalesapi.repository.TotalSalesRepository;
import by.zalrezo.vas.limits.integrations.LimitsIntegrations;
import by.zalrezo.vasapi.VasApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import app.mediator.FeatureProvider;

import flags.MyAdsFeatureFlags;
import flags.MyAdsFeatureFlagsFactory;
import flags.MyAdsFeatures;
import flags.MyAdsFeaturesFactory;


import app.device.LocaleSource;

import app.network2.CallFactoryProvider;

import prices.PromoPriceProvider;
import prices.VasPriceProvider;

import app.resources.StringProvider;

import analytics.AnalyticsTracker;

import java.util.Collections;
import java.util.Map;

public final class MyAdsComponent {
  /**
   * Each call allocates a new ComponentFactory; the factory holds no state, so separate calls
   * behave the same.
   */
  public static MyAdsComponent2.Factory factory() {
    return new ComponentFactory();
  }

  public static final class ComponentFactory implements MyAdsComponent2.Factory {
    @Override
    public MyAdsComponent2 create(MyAdsFeatureDependencies module) {
      // Fails fast with a NullPointerException before any provider is wired, so no half-built
      // component can exist with a null module.
      Preconditions.checkNotNull(module);
      return new MyAdsComponentImpl(module);
    }
  }

  /**
   * One instance owns one graph. Its scoped providers keep their cached objects only as long as
   * this instance lives, so two components built from the same dependencies do not share a cache
   * or tabs store.
   */
  public static final class MyAdsComponentImpl implements MyAdsComponent2 {
    public final MyAdsFeatureDependencies module;

    public final MyAdsComponentImpl self = this;

    /**
     * The Provider fields are public and mutable, but the constructor assigns them all.
     * Reassigning one afterwards does not reach factories that already captured the old provider.
     */
    public Provider<MyAdsRepository> myAdsRepositoryProvider;

    public Provider<AdvertModificationRepository> advertModificationRepositoryProvider;

    public Provider<AccountInfo> accountInfoProvider;

    public Provider<StringProvider> stringProvider;

    public Provider<RibbonsInteractor> ribbonsInteractorProvider;

    public Provider<LocaleSource> localeSourceProvider;

    public Provider<MyAdsItem.Converter> converterProvider;

    /**
     * Wrapped in DoubleCheck at 231. The first get() creates the cache and later calls return that
     * same object, which is why the repository, the promote view model and MyAdsFragment all see
     * one shared cache.
     */
    public Provider<UserAdvertisementsCache> userAdvertisementsCacheProvider;

    public Provider<DispatcherProvider> dispatcherProvider;

    public Provider<CallFactoryProvider> callFactoryProvider;

    /**
     * SingleCheck caches the first result. Under a race it may build more than once, but
     * afterwards it returns one instance.
     */
    public Provider<BookingApi> provideBookingApiProvider;

    public Provider<BookingRepository> bookingRepositoryProvider;

    public Provider<BookingTariffsUseCase> bookingTariffsUseCaseProvider;

    public Provider<BookingLowAccountBalanceUseCase> bookingLowAccountBalanceUseCaseProvider;

    public Provider<UserAdvertRepository> userAdvertRepositoryProvider;

    public Provider<LimitsIntegrations> limitsIntegrationsProvider;

    public Provider<AdvertModificationForLimitsRepository> advertModificationForLimitsRepositoryProvider;

    public Provider<VasApi> vasApiProvider;

    public Provider<GetMultiVasCostUseCase> getMultiVasCostUseCaseProvider;

    public Provider<GetVasPromoInfoUseCase> getVasPromoInfoUseCaseProvider;

    public Provider<MyAdsTabsStore> myAdsTabsStoreProvider;

    public Provider<AuthEvents> provideAuthEventsProvider;

    public Provider<FeatureProvider> featureProvider;

    public Provider<AnalyticsTracker> trackerProvider;

    public Provider<ErrorMessageResolver> myAdsRequestHandlerProvider;

    /**
     * Kept as the concrete MyAdsVMProvider, not a Provider, because 251 assigns it in the middle
     * of an expression and then wraps it into the assisted MyAdsVM.Factory provider.
     */
    public MyAdsVMProvider myAdsVMProvider;

    public Provider<MyAdsVM.Factory> provideMyAdsVMFeatureProvider;

    public Provider<MyAdsCounterInteractor> myAdsCounterInteractorProvider;

    public Provider<ApplicationProvider> applicationProvider;

    public Provider<MyAdsFeatures> myAdsFeaturesProvider;

    public Provider<MyAdsFeatureFlags> myAdsFeatureFlagsProvider;

    public Provider<PromoPopup.Mapper> promoPopupMapperProvider;

    public Provider<AppPreferences> appPreferencesProvider;

    public Provider<TotalSalesRepository> provideTotalSalesRepositoryProvider;

    public Provider<GetTotalSalesUseCase> getTotalSalesUseCaseProvider;

    public Provider<MyAdsContainerVM> myAdsContainerVMProvider;

    public Provider<GetLimitsUseCase> getLimitsUseCaseProvider;

    public Provider<LocalizedConfigRepository> provideConfigRepositoryProvider;

    public Provider<GetVasPromoPlateUseCase> getVasPromoPlateUseCaseProvider;

    public Provider<GetVasItemsUseCase> getVasItemsUseCaseProvider;

    public Provider<PromoMapper> promoMapperProvider;

    public Provider<GetOtherItemsUseCase> getOtherItemsUseCaseProvider;

    public Provider<GetBookingItemsUseCase> getBookingItemsUseCaseProvider;

    public Provider<PromoteVM.Factory> promoteVMFeatureProvider;

    public PromoteVMFactory promoteVMFactory;

    /**
     * initialize must run before initialize2. The second pass reads providers set by the first,
     * such as dispatcherProvider, accountInfoProvider, stringProvider and
     * userAdvertisementsCacheProvider. Swapping the order would hand null providers to the
     * factories.
     */
    public MyAdsComponentImpl(MyAdsFeatureDependencies module) {
      this.module = module;
      initialize(module);
      initialize2(module);
    }

    /**
     * Statement order matters inside this pass too. Each factory captures the provider objects it
     * is given at creation time, so a provider field used before its own assignment would be
     * captured as null.
     */
    public final void initialize(final MyAdsFeatureDependencies module) {
      this.myAdsRepositoryProvider = new MyAdsRepositoryProvider(module);
      this.accountInfoProvider = new AccountInfoProvider(module);
      this.stringProvider = new StringProviderProvider(module);
      this.ribbonsInteractorProvider = new RibbonsInteractorProvider(module);
      this.localeSourceProvider = new LocaleSourceProvider(module);
      // An unscoped factory over four module-backed providers, so each consumer that asks for a
      // converter may get its own Converter.
      this.converterProvider = MyAdsItemConverterFactory.create(accountInfoProvider, stringProvider, ribbonsInteractorProvider, localeSourceProvider);
      this.userAdvertisementsCacheProvider = DoubleCheck.provider(UserAdvertisementsCacheFactory.create());
      this.dispatcherProvider = new DispatcherProviderProvider(module);
      this.callFactoryProvider = new CallFactoryProviderProvider(module);
      // The booking API is built once from the call factory provider. The repository at 235 is
      // built once on top of it and shared by both booking use cases (236 and 237).
      this.provideBookingApiProvider = SingleCheck.provider(BookingApiModule.provideBookingApi(callFactoryProvider));
      this.bookingRepositoryProvider = SingleCheck.provider(BookingRepositoryModule.provideBookingRepository(provideBookingApiProvider, dispatcherProvider));
      this.bookingTariffsUseCaseProvider = BookingTariffsUseCaseFactory.create(bookingRepositoryProvider);
      this.bookingLowAccountBalanceUseCaseProvider = BookingLowAccountBalanceUseCaseFactory.create(bookingRepositoryProvider);
      // The raw cast changes only the static type of the scoped provider. The same cached
      // UserAdvertisementsCache still reaches UserAdvertRepository.
      this.userAdvertRepositoryProvider = UserAdvertRepositoryFactory.create(myAdsRepositoryProvider, converterProvider, (Provider) userAdvertisementsCacheProvider, dispatcherProvider, bookingTariffsUseCaseProvider, accountInfoProvider, bookingLowAccountBalanceUseCaseProvider);
      this.advertModificationRepositoryProvider = new AdvertModificationRepositoryProvider(module);
      this.limitsIntegrationsProvider = new LimitsIntegrationsProvider(module);
      // Built from the limits integrations and dispatchers; the same limitsIntegrationsProvider
      // also feeds GetLimitsUseCase at 264.
      this.advertModificationForLimitsRepositoryProvider = AdvertModificationForLimitsRepositoryFactory.create(limitsIntegrationsProvider, dispatcherProvider);
      // Unscoped, so every get() builds a new VasApi through VasApiFactory.
      this.vasApiProvider = VasApiFactory.create(callFactoryProvider);
      // GetMultiVasCostUseCase and GetVasPromoInfoUseCase at 245 each receive vasApiProvider, so
      // each can get its own VasApi from separate get() calls.
      this.getMultiVasCostUseCaseProvider = GetMultiVasCostUseCaseFactory.create(vasApiProvider, localeSourceProvider, VasPriceProvider.create(), PromoPriceProvider.create(), dispatcherProvider);
      this.getVasPromoInfoUseCaseProvider = GetVasPromoInfoUseCaseFactory.create(vasApiProvider, localeSourceProvider);
      // Scoped with DoubleCheck, so MyAdsVM (251) and MyAdsContainerVM (263) work with the same
      // MyAdsTabsStore object.
      this.myAdsTabsStoreProvider = DoubleCheck.provider(AdsSourceFactory.create(accountInfoProvider));
      this.provideAuthEventsProvider = new AuthEventsProvider(module);
      this.featureProvider = new FeatureProviderProvider(module);
      this.trackerProvider = new AnalyticsTrackerProvider(module);
      this.myAdsRequestHandlerProvider = MyAdsRequestHandlerFactory.create(stringProvider);
      // The assignment inside the argument stores the MyAdsVM factory in myAdsVMProvider and wraps
      // it in one step. MyAdsFragment receives the resulting assisted MyAdsVM.Factory at 307.
      this.provideMyAdsVMFeatureProvider = MyAdsVMAssistedFactory.createFactoryProvider(myAdsVMProvider = MyAdsVMProvider.create(userAdvertRepositoryProvider, advertModificationRepositoryProvider, advertModificationForLimitsRepositoryProvider, getMultiVasCostUseCaseProvider, getVasPromoInfoUseCaseProvider, bookingLowAccountBalanceUseCaseProvider, accountInfoProvider, myAdsTabsStoreProvider, stringProvider, provideAuthEventsProvider, featureProvider, trackerProvider, myAdsRequestHandlerProvider));
    }

    /**
     * Second wiring pass. It covers the container view model, the limits use case and the promote
     * bottom sheet.
     */
    public final void initialize2(final MyAdsFeatureDependencies module) {
      // Reuses the same module-backed repository provider as UserAdvertRepository, so both read
      // from whatever getMyAdsRepository() returns.
      this.myAdsCounterInteractorProvider = MyAdsCounterInteractorFactory.create(dispatcherProvider, myAdsRepositoryProvider);
      this.applicationProvider = new ApplicationProviderProvider(module);
      this.myAdsFeaturesProvider = MyAdsFeaturesFactory.create(applicationProvider);
      this.myAdsFeatureFlagsProvider = MyAdsFeatureFlagsFactory.create(myAdsFeaturesProvider);
      // The PromoPopup mapper depends only on the locale source. MyAdsContainerVM at 263 is its
      // only consumer in this component.
      this.promoPopupMapperProvider = AdsListSourceFactory.create(localeSourceProvider);
      this.appPreferencesProvider = new AppPreferencesProvider(module);
      this.provideTotalSalesRepositoryProvider = new TotalSalesRepositoryProvider(module);
      this.getTotalSalesUseCaseProvider = GetTotalSalesUseCaseFactory.create(provideTotalSalesRepositoryProvider, dispatcherProvider);
      // Unscoped, so each get() can yield a new container view model. viewModelMap exposes this
      // provider for MyAdsContainerVM.
      this.myAdsContainerVMProvider = MyAdsContainerVMFactory.create(myAdsCounterInteractorProvider, myAdsTabsStoreProvider, myAdsFeatureFlagsProvider, promoPopupMapperProvider, accountInfoProvider, trackerProvider, appPreferencesProvider, getVasPromoInfoUseCaseProvider, getTotalSalesUseCaseProvider, provideAuthEventsProvider);
      this.getLimitsUseCaseProvider = GetLimitsUseCaseFactory.create(limitsIntegrationsProvider, accountInfoProvider, dispatcherProvider);
      this.provideConfigRepositoryProvider = new ConfigRepositoryProvider(module);
      // The promo-plate use case feeds only GetVasItemsUseCase at 267, which also takes the limits
      // use case from 264.
      this.getVasPromoPlateUseCaseProvider = GetVasPromoPlateUseCaseFactory.create(localeSourceProvider, provideConfigRepositoryProvider);
      this.getVasItemsUseCaseProvider = GetVasItemsUseCaseFactory.create(getLimitsUseCaseProvider, getVasPromoPlateUseCaseProvider, stringProvider, dispatcherProvider);
      // promoMapperProvider is assigned inline so the field is set by the time
      // GetOtherItemsUseCase captures it. It is the only consumer of the mapper here.
      this.getOtherItemsUseCaseProvider = GetOtherItemsUseCaseFactory.create(promoMapperProvider = PromoteItemsSourceFactory.create(accountInfoProvider), getLimitsUseCaseProvider, stringProvider, dispatcherProvider, accountInfoProvider);
      this.getBookingItemsUseCaseProvider = GetBookingItemsUseCaseFactory.create(stringProvider, dispatcherProvider);
      // The promote view model factory gets the scoped cache, so PromoteVM works with the same
      // advertisement cache as MyAdsFragment.
      this.promoteVMFeatureProvider = PromoteVMAssistedFactoryImpl.createFactoryProvider(promoteVMFactory = PromoteVMFactory.create(userAdvertisementsCacheProvider, getVasItemsUseCaseProvider, getOtherItemsUseCaseProvider, getBookingItemsUseCaseProvider, getLimitsUseCaseProvider, trackerProvider));
    }

    /**
     * Each interface method delegates to the typed injector below and ignores the instance it
     * returns.
     */
    @Override
    public void injectActivity(MyAdsActivity activity) {
      injectMyAdsActivity(activity);
    }

    @Override
    public void injectCyneZo(PromoteBottomSheet sheet) {
      injectPromoteBottomSheet(sheet);
    }

    @Override
    public void injectContainerFragment(MyAdsContainerFragment fragment) {
      injectMyAdsContainerFragment(fragment);
    }

    @Override
    public void injectFragment(MyAdsFragment fragment) {
      injectMyAdsFragment(fragment);
    }

    /**
     * Both values are read from the module on each injection. If either getter returns null,
     * checkNotNullFromComponent throws a NullPointerException before the activity is touched.
     */
    public final MyAdsActivity injectMyAdsActivity(MyAdsActivity instance) {
      MyAdsActivityMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(module.getDependencies()));
      MyAdsActivityMembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNullFromComponent(module.getTracker()));
      return instance;
    }

    /**
     * Each injection builds a new ViewModelProvider.Factory (via viewModelMap) and a new
     * MyAdsAnalytics. The fragment therefore never shares these objects with other injections.
     */
    public final MyAdsContainerFragment injectMyAdsContainerFragment(MyAdsContainerFragment instance) {
      MyAdsContainerFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      MyAdsContainerFragmentMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(module.getDependencies()));
      MyAdsContainerFragmentMembersInjector.injectTracker(instance, viewModelFactoryDependencies());
      return instance;
    }

    /**
     * Set order follows the calls below, and a failed null check part-way leaves the earlier
     * members already set. The cache passed at 311 is the same scoped object that the repository
     * and PromoteVM hold.
     */
    public final MyAdsFragment injectMyAdsFragment(MyAdsFragment instance) {
      // get() on the assisted provider yields the MyAdsVM.Factory built from myAdsVMProvider at
      // 251.
      MyAdsFragmentMembersInjector.injectViewModelFactory(instance, provideMyAdsVMFeatureProvider.get());
      MyAdsFragmentMembersInjector.injectRibbonsController(instance, Preconditions.checkNotNullFromComponent(module.getRibbonsUi()));
      MyAdsFragmentMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(module.getDependencies()));
      MyAdsFragmentMembersInjector.injectTracker(instance, viewModelFactoryDependencies());
      MyAdsFragmentMembersInjector.injectCache(instance, userAdvertisementsCacheProvider.get());
      MyAdsFragmentMembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(module.getPromoteFeature()));
      MyAdsFragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(module.getAppPreferences()));
      return instance;
    }

    /**
     * Only the view-model factory is injected here. It comes from the provider wired at the end of
     * initialize2.
     */
    public final PromoteBottomSheet injectPromoteBottomSheet(PromoteBottomSheet instance) {
      PromoteBottomSheetInjector.injectViewModelFactory(instance, promoteVMFeatureProvider.get());
      return instance;
    }

    /**
     * The map has exactly one entry, so a view model class other than MyAdsContainerVM has no
     * provider in it. The raw cast lets the typed provider sit under the Provider<ViewModel> value
     * type.
     */
    public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap() {
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(MyAdsContainerVM.class, (javax.inject.Provider) myAdsContainerVMProvider);
    }

    /**
     * Builds a new MyAdsAnalytics from the module's settings and tracker on every call. A
     * container fragment injection and a list fragment injection therefore get two separate
     * instances.
     */
    public final MyAdsAnalytics viewModelFactoryDependencies() {
      return new MyAdsAnalytics(Preconditions.checkNotNullFromComponent(module.getSettings()), Preconditions.checkNotNullFromComponent(module.getTracker()));
    }

    /**
     * Recreates the map and the factory on every call; the factory building happens in
     * ViewModelFactory.create.
     */
    public final ViewModelProvider.Factory viewModelFactory() {
      return ViewModelFactory.create(viewModelMap());
    }

    /**
     * Adapts one dependencies getter into a Provider. Every get() calls the getter again without
     * caching, and a null result raises a NullPointerException. The other nested adapters below
     * follow the same pattern with their own getter.
     */
    public static final class MyAdsRepositoryProvider implements Provider<MyAdsRepository> {
      public final MyAdsFeatureDependencies module;

      public MyAdsRepositoryProvider(MyAdsFeatureDependencies module) {
        this.module = module;
      }

      @Override
      public MyAdsRepository get() {
        return Preconditions.checkNotNullFromComponent(module.getMyAdsRepository());
      }
    }

    public static final class AccountInfoProvider implements Provider<AccountInfo> {
      public final MyAdsFeatureDependencies module;

      public AccountInfoProvider(MyAdsFeatureDependencies module) {
        this.module = module;
      }

      @Override
      public AccountInfo get() {
        return Preconditions.checkNotNullFromComponent(module.getAccountInfo());
      }
    }

    public static final class StringProviderProvider implements Provider<StringProvider> {
      public final MyAdsFeatureDependencies module;

      public StringProviderProvider(MyAdsFeatureDependencies module) {
        this.module = module;
      }

      @Override
      public StringProvider get() {
        return Preconditions.checkNotNullFromComponent(module.getStringProvider());
      }
    }

    public static final class RibbonsInteractorProvider implements Provider<RibbonsInteractor> {
      public final MyAdsFeatureDependencies module;

      public RibbonsInteractorProvider(MyAdsFeatureDependencies module) {
        this.module = module;
      }

      @Override
      public RibbonsInteractor get() {
        return Preconditions.checkNotNullFromComponent(module.getRibbonsInteractor());
      }
    }

    public static final class LocaleSourceProvider implements Provider<LocaleSource> {
      public final MyAdsFeatureDependencies module;

      public LocaleSourceProvider(MyAdsFeatureDependencies module) {
        this.module = module;
      }

      @Override
      public LocaleSource get() {
        return Preconditions.checkNotNullFromComponent(module.getLocaleSource());
      }
    }

    /**
     * Supplies the coroutine dispatchers that nearly every use case and repository in this graph
     * receives.
     */
    public static final class DispatcherProviderProvider implements Provider<DispatcherProvider> {
      public final MyAdsFeatureDependencies module;

      public DispatcherProviderProvider(MyAdsFeatureDependencies module) {
        this.module = module;
      }

      @Override
      public DispatcherProvider get() {
        return Preconditions.checkNotNullFromComponent(module.getCoroutineDispatchers());
      }
    }

    /**
     * Its only consumers are the booking API at 234 and each VasApi built through VasApiFactory.
     */
    public static final class CallFactoryProviderProvider implements Provider<CallFactoryProvider> {
      public final MyAdsFeatureDependencies module;

      public CallFactoryProviderProvider(MyAdsFeatureDependencies module) {
        this.module = module;
      }

      @Override
      public CallFactoryProvider get() {
        return Preconditions.checkNotNullFromComponent(module.getCallFactoryProvider());
      }
    }

    public static final class AdvertModificationRepositoryProvider implements Provider<AdvertModificationRepository> {
      public final MyAdsFeatureDependencies module;

      public AdvertModificationRepositoryProvider(MyAdsFeatureDependencies module) {
        this.module = module;
      }

      @Override
      public AdvertModificationRepository get() {
        return Preconditions.checkNotNullFromComponent(module.getAdvertModificationRepository());
      }
    }

    public static final class LimitsIntegrationsProvider implements Provider<LimitsIntegrations> {
      public final MyAdsFeatureDependencies module;

      public LimitsIntegrationsProvider(MyAdsFeatureDependencies module) {
        this.module = module;
      }

      @Override
      public LimitsIntegrations get() {
        return Preconditions.checkNotNullFromComponent(module.getLimitsIntegrations());
      }
    }

    public static final class AuthEventsProvider implements Provider<AuthEvents> {
      public final MyAdsFeatureDependencies module;

      public AuthEventsProvider(MyAdsFeatureDependencies module) {
        this.module = module;
      }

      @Override
      public AuthEvents get() {
        return Preconditions.checkNotNullFromComponent(module.getAuthEvents());
      }
    }

    /**
     * Reads getDependencies(), the same getter the inject methods use for the navigator, so the
     * feature provider and the navigator come from one source.
     */
    public static final class FeatureProviderProvider implements Provider<FeatureProvider> {
      public final MyAdsFeatureDependencies module;

      public FeatureProviderProvider(MyAdsFeatureDependencies module) {
        this.module = module;
      }

      @Override
      public FeatureProvider get() {
        return Preconditions.checkNotNullFromComponent(module.getDependencies());
      }
    }

    /**
     * Uses the same getTracker() that MyAdsAnalytics and the activity's view-model factory
     * injection read.
     */
    public static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
      public final MyAdsFeatureDependencies module;

      public AnalyticsTrackerProvider(MyAdsFeatureDependencies module) {
        this.module = module;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(module.getTracker());
      }
    }

    public static final class ApplicationProviderProvider implements Provider<ApplicationProvider> {
      public final MyAdsFeatureDependencies module;

      public ApplicationProviderProvider(MyAdsFeatureDependencies module) {
        this.module = module;
      }

      @Override
      public ApplicationProvider get() {
        return Preconditions.checkNotNullFromComponent(module.getApplicationProvider());
      }
    }

    /**
     * Backs the container view model. MyAdsFragment reads the same getter directly at 313 instead
     * of through this provider.
     */
    public static final class AppPreferencesProvider implements Provider<AppPreferences> {
      public final MyAdsFeatureDependencies module;

      public AppPreferencesProvider(MyAdsFeatureDependencies module) {
        this.module = module;
      }

      @Override
      public AppPreferences get() {
        return Preconditions.checkNotNullFromComponent(module.getAppPreferences());
      }
    }

    public static final class TotalSalesRepositoryProvider implements Provider<TotalSalesRepository> {
      public final MyAdsFeatureDependencies module;

      public TotalSalesRepositoryProvider(MyAdsFeatureDependencies module) {
        this.module = module;
      }

      @Override
      public TotalSalesRepository get() {
        return Preconditions.checkNotNullFromComponent(module.getTotalSalesRepository());
      }
    }

    /**
     * Feeds only the promo-plate use case at 266.
     */
    public static final class ConfigRepositoryProvider implements Provider<LocalizedConfigRepository> {
      public final MyAdsFeatureDependencies module;

      public ConfigRepositoryProvider(MyAdsFeatureDependencies module) {
        this.module = module;
      }

      @Override
      public LocalizedConfigRepository get() {
        return Preconditions.checkNotNullFromComponent(module.getLocalizedConfigRepository());
      }
    }
  }
}
