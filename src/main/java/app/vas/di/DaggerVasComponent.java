/*
 * Wires the VAS feature from a VasFeatureDependencies object. factory() returns a Factory that
 * null-checks the dependencies and builds VasComponentImpl, whose constructor fills the provider
 * fields in two passes. The nested classes read one getter each, and the lambdas build a new
 * object on every get() from other providers; the generated factories then combine these providers
 * into interactors and ViewModels. The wallet, switcher, history and main ViewModels are reached
 * through a class-keyed map turned into a ViewModelProvider.Factory, while screens are filled by
 * the inject methods through their MembersInjector helpers.
 */
package app.vas.di;

import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import app.account.AccountInfo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import vas.mapper.VasCardMapper;
import app.vas.mapper.VasProductMapper;
import app.wallet.WalletPackMapper;
import app.vas.analytics.VasPremiumTracker;
import app.vas4.VasInfoMapper;
import app.resources.StringProvider;
import analytics.AnalyticsTracker;
import bump.BumpMapper;
import ribbon.RibbonMapper;
import vip.VipMapper;

import by.zalrezo.core.common.AppInfo;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.myadsapi.backend.LocalizedConfigsApi;
import by.zalrezo.myadsapi.repository.myads.MyAdsRepository;
import by.zalrezo.vas.remoteconfig.GetConfigRepository;
import by.zalrezo.vas.remoteconfig.GetConfigRepositoryFactory;
import by.zalrezo.vas.ui.VasActivity;
import by.zalrezo.vas.ui.screen.peldaRix.PeldaRixBottomSheetDialog;
import by.zalrezo.vas.ui.screen.peldaRix.PeldaRixBottomSheetDialog_MembersInjector;
import by.zalrezo.vas.ui.screen.peldaRix.PeldaRixVM;
import by.zalrezo.vas.ui.screen.peldaRix.PeldaRixVMProvider;
import by.zalrezo.vas.ui.screen.peldaRix.PeldaRixVMFactory;
import by.zalrezo.vas.ui.screen.peldaRix.usecases.GetPeldaRixItemsUseCase;
import by.zalrezo.vas.ui.screen.peldaRix.usecases.GetPeldaRixItemsUseCaseFactory;
import by.zalrezo.vas.ui.screen.peldaRix.usecases.GetVasPromoPlateUseCase;
import by.zalrezo.vas.ui.screen.peldaRix.usecases.GetVasPromoPlateUseCaseFactory;
import by.zalrezo.vas.ui.screen.raltavio.RaltaVioActivity;
import by.zalrezo.vas.ui.screen.raltavio.RaltaVioActivity_MembersInjector;
import by.zalrezo.vas.ui.screen.raltavio.history.RaltaVioHistoryViewModel;
import by.zalrezo.vas.ui.screen.raltavio.history.RaltaVioHistoryViewModelFactory;
import by.zalrezo.vas.ui.screen.raltavio.history.data.RaltaVioHistoryDateInteractor;
import by.zalrezo.vas.ui.screen.raltavio.history.data.RaltaVioHistoryDateInteractorFactory;
import by.zalrezo.vas.ui.screen.raltavio.history.data.RaltaVioHistoryFormatter;
import by.zalrezo.vas.ui.screen.raltavio.history.data.RaltaVioHistoryFormatterFactory;
import by.zalrezo.vas.ui.screen.raltavio.switcher.RaltaVioSwitcherViewModel;
import by.zalrezo.vas.ui.screen.raltavio.switcher.RaltaVioSwitcherViewModelFactory;
import by.zalrezo.vas.ui.screen.vas.base.VasViewModel;
import by.zalrezo.vas.ui.screen.vas.base.VasViewModelFactory;
import by.zalrezo.vas.ui.wallet.WalletActivity;
import by.zalrezo.vas.ui.wallet.WalletActivity_MembersInjector;
import by.zalrezo.vas.ui.wallet.WalletViewModel;
import by.zalrezo.vas.ui.wallet.WalletViewModelFactory;
import by.zalrezo.vas.usecases.ColorParser;
import by.zalrezo.vas.usecases.VasInteractor;
import by.zalrezo.vas.usecases.VasInteractorFactory;
import by.zalrezo.vasapi.repository.raltavio.RaltaVioRepository;
import by.zalrezo.vasapi.repository.vas.VasRepository;

import dagger.internal.MapBuilder;
import dagger.internal.Provider;

import app.discount.DiscountMapper;

import app.mediator.FeatureProvider;


import app.device.LocaleSource;

import payments.widget.PriceFormatter;

import app.vas.tips.DorsaNixProvider;

import vasactivity.VasActivity_MembersInjector;

import app.vas4.VasListMapper;

import app.vas.VasPackageMapper;

import java.time.Clock;
import java.util.Map;

/**
 * Vas DI Component
 */
public final class DaggerVasComponent {
    public static VasFeatureComponent.Factory factory() {
        // Each call returns a fresh, stateless factory.
        return new VasFeatureFactoryImpl();
    }

    public static final class VasFeatureFactoryImpl implements VasFeatureComponent.Factory {
        @Override
        public VasFeatureComponent create(VasFeatureDependencies deps) {
            // A null dependencies object is rejected here, before any provider captures it.
            checkNotNull(deps);
            // Each component gets its own VasViewModelFactoryProvider, stored as vasModule.
            return new VasComponentImpl(new VasViewModelFactoryProvider(), deps);
        }
    }

    public static final class VasComponentImpl extends VasFeatureComponent {
        public Provider<Clock> getClockProvider;

        public Provider<RaltaVioHistoryDateInteractor> raltaVioHistoryDateInteractorProvider;

        public Provider<RaltaVioHistoryFormatter> raltaVioHistoryFormatterProvider;

        public Provider<RaltaVioHistoryViewModel> raltaVioHistoryViewModelProvider;

        public Provider<VasViewModel> vasViewModelProvider;

        public Provider<LocalizedConfigsApi> getLocalizedConfigsApiProvider;

        public Provider<GetConfigRepository> providesGetConfigRepoProvider;

        public Provider<GetVasPromoPlateUseCase> getVasPromoPlateUseCaseProvider;

        public Provider<GetPeldaRixItemsUseCase> getPeldaRixItemsUseCaseProvider;

        public Provider<MyAdsRepository> myAdsRepositoryProvider;

        /**
         * Holds the generated PeldaRixVM factory itself; factoryProvider wraps it into a supplier
         * of PeldaRixVM.Factory.
         */
        public PeldaRixVMProvider peldaRixVMFactory;

        public Provider<PeldaRixVM.Factory> factoryProvider;

        public Provider<VasRepository> vasRepositoryProvider;

        public Provider<LocaleSource> localeSourceProvider;

        public Provider<StringProvider> stringProvider;

        /**
         * Supplies PriceFormatter; each get() wraps the current StringProvider in a new formatter.
         */
        public Provider<PriceFormatter> walletPreferencesProvider;

        public Provider<AppInfo> appInfoProvider;

        public Provider<BumpMapper> bumpMapperProvider;

        /**
         * Supplies VasPackageMapper; it also feeds DorsaNixProvider through
         * vasImportantUseCasePackagesFilteredProvider.
         */
        public Provider<VasPackageMapper> vasUseCaseFlowFactoryProvider;

        public Provider<RibbonMapper> ribbonMapperProvider;

        public Provider<VipMapper> vipMapperProvider;

        public Provider<WalletPackMapper> providesViewCurrentWalletPackUseCaseProvider;

        public Provider<DiscountMapper> providesViewDiscountUseCaseProvider;

        /**
         * Supplies AccountInfo from the dependencies' getAccountInfo.
         */
        public Provider<AccountInfo> vasConfigProvider;

        public Provider<DorsaNixProvider> vasImportantUseCasePackagesFilteredProvider;

        /**
         * Supplies VasCardMapper; with the two fields below it is one of the mapper inputs handed
         * to VasInteractorFactory.
         */
        public Provider<VasCardMapper> getVasCallUseCaseProvider;

        public Provider<VasProductMapper> providesViewUseCaseProvider;

        public Provider<VasListMapper> getVasAdsUseCaseProvider;

        public Provider<DispatcherProvider> dispatcherProvider;

        public Provider<VasInteractor> getVasInteractorProvider;

        public Provider<AnalyticsTracker> trackerProvider;

        public Provider<VasPremiumTracker> vasPremiumTrackerProvider;

        public Provider<WalletViewModel> walletViewModelProvider;

        public Provider<RaltaVioRepository> raltaVioRepositoryProvider;

        public Provider<RaltaVioSwitcherViewModel> raltaVioSwitcherViewModelProvider;

        public final VasComponentImpl self = this;

        /**
         * Passed to provideViewModelFactory on every getViewModelFactory call, which asks it to
         * build a factory from the current map.
         */
        public final VasViewModelFactoryProvider vasModule;

        /**
         * Every nested provider and every create method reads its values from this object at call
         * time.
         */
        public final VasFeatureDependencies dependencies;

        public VasComponentImpl(VasViewModelFactoryProvider vasModuleParam, VasFeatureDependencies dependenciesParam) {
            vasModule = vasModuleParam;
            dependencies = dependenciesParam;

            // initialize must run first. initialize2 reads dispatcherProvider,
            // vasRepositoryProvider, localeSourceProvider, stringProvider,
            // vasConfigProvider, trackerProvider, getVasInteractorProvider,
            // vasPremiumTrackerProvider and raltaVioHistoryDateInteractorProvider, and all of
            // them are assigned there. Swapping the two calls would hand null providers to the
            // factories.
            initialize(vasModuleParam, dependenciesParam);
            initialize2(vasModuleParam, dependenciesParam);
        }

        @Override
        public FeatureProvider getAnalytics() {
            // Throws NullPointerException if getDependencies returns null; the same getter
            // supplies the FeatureProvider injected into the screens below.
            return checkNotNullFromComponent(dependencies.getDependencies());
        }

        @Override
        public ViewModelProvider.Factory getViewModelFactory() {
            // Builds a new map and a new factory on each call; each screen injection below calls
            // it separately.
            return ViewModelFactoryProvider.provideViewModelFactory(vasModule, createViewModelMap());
        }

        /**
         * Only these four ViewModel classes resolve through the map; PeldaRixVM is built through
         * factoryProvider instead. The raw Provider casts let the typed providers fit the
         * javax.inject.Provider<ViewModel> value type, and the size hint 4 matches the four entries.
         */
        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> createViewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(4).put(WalletViewModel.class, (Provider) walletViewModelProvider)
                    .put(RaltaVioSwitcherViewModel.class, (Provider) raltaVioSwitcherViewModelProvider).put(RaltaVioHistoryViewModel.class, (Provider) raltaVioHistoryViewModelProvider).put(VasViewModel.class, (Provider) vasViewModelProvider).build();
        }

        @Override
        public void injectVasActivity(VasActivity uiActivity) {
            injectVasMembers(uiActivity);
        }

        @Override
        public void injectPeldaRixBottomSheet(PeldaRixBottomSheetDialog bottomSheetDialog) {
            injectPeldaRixDialogMembers(bottomSheetDialog);
        }

        @Override
        public void injectRaltaVioActivity(RaltaVioActivity aRaltaVioActivity) {
            injectRaltaVioMembers(aRaltaVioActivity);
        }

        @Override
        public void injectWalletActivity(WalletActivity walletActivity) {
            injectWalletMembers(walletActivity);
        }

        /**
         * Assignment order matters for the generated create calls, which take the current field
         * values as arguments; the lambdas instead read fields only when get() runs, after
         * construction has finished.
         */
        public final void initialize(final VasViewModelFactoryProvider vasModuleParam,
                                     final VasFeatureDependencies vasDependencies) {
            // Each get() calls getVasRepository afresh and throws if it returns null.
            this.vasRepositoryProvider =
                    new VasRepositoryProvider(vasDependencies);
            // Supplies LocaleSource from getLocaleSource; most mappers below take it.
            this.localeSourceProvider =
                    new UserRepositoryProvider(vasDependencies);
            this.stringProvider =
                    new GetStringProviderProvider(vasDependencies);
            // A new PriceFormatter per get(), so mappers built in one call each get their own
            // formatter.
            this.walletPreferencesProvider =
                    () -> new PriceFormatter(stringProvider.get());
            this.appInfoProvider =
                    new GetAppInfoProvider(vasDependencies);
            // Arguments are positional and their order follows each mapper's constructor. A new
            // ColorParser is built for each mapper.
            this.bumpMapperProvider =
                    () -> new BumpMapper(appInfoProvider.get(), localeSourceProvider.get(), walletPreferencesProvider.get(), new ColorParser());
            this.vasUseCaseFlowFactoryProvider =
                    () -> new VasPackageMapper(appInfoProvider.get(), localeSourceProvider.get(), stringProvider.get(), walletPreferencesProvider.get(), new ColorParser());
            this.ribbonMapperProvider =
                    () -> new RibbonMapper(appInfoProvider.get(), localeSourceProvider.get(), walletPreferencesProvider.get(), new ColorParser());
            this.vipMapperProvider =
                    () -> new VipMapper(appInfoProvider.get(), localeSourceProvider.get(), walletPreferencesProvider.get(), new ColorParser());
            this.providesViewCurrentWalletPackUseCaseProvider =
                    () -> new WalletPackMapper(walletPreferencesProvider.get());
            this.providesViewDiscountUseCaseProvider =
                    () -> new DiscountMapper(localeSourceProvider.get());
            this.vasConfigProvider =
                    new VasConfigProvider(vasDependencies);
            // Each get() also builds a new VasPackageMapper through vasUseCaseFlowFactoryProvider,
            // so the tips provider never shares a mapper instance with the interactor.
            this.vasImportantUseCasePackagesFilteredProvider =
                    () -> new DorsaNixProvider(stringProvider.get(), vasUseCaseFlowFactoryProvider.get(), vasConfigProvider.get());
            // Argument order differs from BumpMapper: locale source, color parser, price
            // formatter, then app info.
            this.getVasCallUseCaseProvider =
                    () -> new VasCardMapper(localeSourceProvider.get(), new ColorParser(), walletPreferencesProvider.get(), appInfoProvider.get());
            this.providesViewUseCaseProvider =
                    () -> new VasProductMapper(localeSourceProvider.get(), walletPreferencesProvider.get());
            this.getVasAdsUseCaseProvider =
                    () -> new VasListMapper(localeSourceProvider.get());
            this.dispatcherProvider =
                    new CoroutineDispatchersProvider(vasDependencies);
            // Argument order follows VasInteractorFactory.create; VasInfoMapper::new serves as an
            // inline provider that builds a new VasInfoMapper per get(). Every field passed here
            // must already be assigned, because a null taken now stays null inside the interactor
            // provider.
            this.getVasInteractorProvider =
                    VasInteractorFactory.create(vasRepositoryProvider, bumpMapperProvider, vasUseCaseFlowFactoryProvider, ribbonMapperProvider, vipMapperProvider, providesViewCurrentWalletPackUseCaseProvider, providesViewDiscountUseCaseProvider, vasImportantUseCasePackagesFilteredProvider, VasInfoMapper::new, getVasCallUseCaseProvider, providesViewUseCaseProvider, getVasAdsUseCaseProvider, dispatcherProvider);
            this.trackerProvider =
                    new GetTrackerProvider(vasDependencies);
            // Wraps whatever AnalyticsTracker trackerProvider yields at get() time.
            this.vasPremiumTrackerProvider =
                    () -> new VasPremiumTracker(trackerProvider.get());
            // WalletViewModel and VasViewModel are built from the same interactor and premium
            // tracker providers.
            this.walletViewModelProvider =
                    WalletViewModelFactory.create(getVasInteractorProvider, vasPremiumTrackerProvider);
            this.raltaVioRepositoryProvider =
                    new GetRaltaVioRepositoryProvider(vasDependencies);
            // The switcher needs both repositories; both are read from the dependencies on each
            // get().
            this.raltaVioSwitcherViewModelProvider =
                    RaltaVioSwitcherViewModelFactory.create(raltaVioRepositoryProvider, vasRepositoryProvider);
            this.getClockProvider =
                    new GetClockProvider(vasDependencies);
            // Takes dispatcherProvider and getClockProvider, so both must be assigned first, as
            // they are just above.
            this.raltaVioHistoryDateInteractorProvider =
                    RaltaVioHistoryDateInteractorFactory.create(dispatcherProvider, getClockProvider);
        }

        public final void initialize2(final VasViewModelFactoryProvider vasModuleParam,
                                      final VasFeatureDependencies vasDependencies) {
            // Depends only on dispatcherProvider.
            this.raltaVioHistoryFormatterProvider =
                    RaltaVioHistoryFormatterFactory.create(dispatcherProvider);
            // Relies on raltaVioHistoryDateInteractorProvider, vasRepositoryProvider and
            // dispatcherProvider, all assigned in initialize.
            this.raltaVioHistoryViewModelProvider =
                    RaltaVioHistoryViewModelFactory.create(raltaVioHistoryDateInteractorProvider, raltaVioHistoryFormatterProvider, vasRepositoryProvider, dispatcherProvider);
            // Same inputs as walletViewModelProvider.
            this.vasViewModelProvider =
                    VasViewModelFactory.create(getVasInteractorProvider, vasPremiumTrackerProvider);
            this.getLocalizedConfigsApiProvider =
                    new LocalizedConfigsProvider(vasDependencies);
            // Combines the dispatcher with the localized configs API read from the dependencies.
            this.providesGetConfigRepoProvider =
                    GetConfigRepositoryFactory.create(dispatcherProvider, getLocalizedConfigsApiProvider);
            // Chain: localized configs API, then config repository, then promo plate use case,
            // then items use case, then the PeldaRixVM factory; each step takes the previous
            // provider, so these stay in this order.
            this.getVasPromoPlateUseCaseProvider =
                    GetVasPromoPlateUseCaseFactory.create(localeSourceProvider, providesGetConfigRepoProvider);
            this.getPeldaRixItemsUseCaseProvider =
                    GetPeldaRixItemsUseCaseFactory.create(stringProvider, getVasPromoPlateUseCaseProvider);
            // Read from getMyAdsRepository on each get().
            this.myAdsRepositoryProvider =
                    new MyAdsRepositoryProvider(vasDependencies);
            // PeldaRixVM goes through a generated factory. factoryProvider wraps it, so callers
            // get a PeldaRixVM.Factory rather than the ViewModel itself.
            this.peldaRixVMFactory =
                    PeldaRixVMProvider.create(getPeldaRixItemsUseCaseProvider, myAdsRepositoryProvider, vasConfigProvider, trackerProvider);
            this.factoryProvider =
                    PeldaRixVMFactory.createFactoryProvider(peldaRixVMFactory);
        }

        public final PeldaRixBottomSheetDialog injectPeldaRixDialogMembers(PeldaRixBottomSheetDialog instance) {
            // The dialog receives both the map-based ViewModel factory and the PeldaRixVM
            // factory.
            PeldaRixBottomSheetDialog_MembersInjector.injectViewModelProvider(instance, getViewModelFactory());
            // factoryProvider.get() runs at injection time, so the dialog holds a
            // PeldaRixVM.Factory rather than a provider of one.
            PeldaRixBottomSheetDialog_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
            // Receives the same FeatureProvider source that getAnalytics returns, read afresh.
            PeldaRixBottomSheetDialog_MembersInjector.injectPeldaRixDependency(instance, checkNotNullFromComponent(dependencies.getDependencies()));
            return instance;
        }

        public final RaltaVioActivity injectRaltaVioMembers(RaltaVioActivity instance) {
            // RaltaVioActivity and WalletActivity get the same pair: a new map-based factory and
            // the FeatureProvider.
            RaltaVioActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
            RaltaVioActivity_MembersInjector.injectRaltaVioFactory(instance, checkNotNullFromComponent(dependencies.getDependencies()));
            return instance;
        }

        public final VasActivity injectVasMembers(VasActivity instance) {
            // Values are null-checked in order; a null from a later getter throws after the
            // earlier fields are already set.
            VasActivity_MembersInjector.injectMediator(instance, checkNotNullFromComponent(dependencies.getDependencies()));
            VasActivity_MembersInjector.injectAppPreferences(instance, checkNotNullFromComponent(dependencies.getAppPreferences()));
            // The tracker and the tips provider are built here directly from the dependencies,
            // bypassing the provider fields. They are therefore separate instances from those the
            // ViewModels use.
            VasActivity_MembersInjector.injectFeatureRouter(instance, createVasPremiumTracker());
            // injectImageLoader is given the AnalyticsTracker from getTracker, the same source
            // createVasPremiumTracker wraps.
            VasActivity_MembersInjector.injectImageLoader(instance, checkNotNullFromComponent(dependencies.getTracker()));
            // createPlatesUseCase builds its own PriceFormatter, VasPackageMapper and
            // DorsaNixProvider on each call.
            VasActivity_MembersInjector.injectTipFormatter(instance, createPlatesUseCase());
            return instance;
        }

        public final WalletActivity injectWalletMembers(WalletActivity instance) {
            WalletActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
            WalletActivity_MembersInjector.injectFactory(instance, checkNotNullFromComponent(dependencies.getDependencies()));

            return instance;
        }

        /**
         * Same argument order as the VasPackageMapper in initialize: app info, locale source,
         * strings, price formatter, color parser. Each call builds a new mapper, formatter and
         * ColorParser.
         */
        public final VasPackageMapper createVasItemsUseCase() {
            return new VasPackageMapper(checkNotNullFromComponent(dependencies.appInfo()), checkNotNullFromComponent(dependencies.getLocaleSource()), checkNotNullFromComponent(dependencies.getStringProvider()), createPreferences(), new ColorParser());
        }

        /**
         * Reads getStringProvider directly rather than through the stringProvider field; it is the
         * same getter the lambda in initialize ends up calling.
         */
        public final PriceFormatter createPreferences() {
            return new PriceFormatter(checkNotNullFromComponent(dependencies.getStringProvider()));
        }

        /**
         * Mirrors vasImportantUseCasePackagesFilteredProvider but reads each input straight from
         * the dependencies.
         */
        public final DorsaNixProvider createPlatesUseCase() {
            return new DorsaNixProvider(checkNotNullFromComponent(dependencies.getStringProvider()), createVasItemsUseCase(), checkNotNullFromComponent(dependencies.getAccountInfo()));
        }

        public final VasPremiumTracker createVasPremiumTracker() {
            // A new VasPremiumTracker on each call.
            return new VasPremiumTracker(checkNotNullFromComponent(dependencies.getTracker()));
        }

        /**
         * Each nested provider below reads one getter on the dependencies per get(), keeps no
         * cached value, and throws NullPointerException when that getter returns null.
         */
        public static final class VasRepositoryProvider implements Provider<VasRepository> {
            public final VasFeatureDependencies provider;

            public VasRepositoryProvider(VasFeatureDependencies aProvider) {
                provider = aProvider;
            }

            @Override
            public VasRepository get() {
                return checkNotNullFromComponent(provider.getVasRepository());
            }
        }

        /**
         * Supplies LocaleSource from getLocaleSource.
         */
        public static final class UserRepositoryProvider implements Provider<LocaleSource> {
            public final VasFeatureDependencies provider;

            public UserRepositoryProvider(VasFeatureDependencies aProvider) {
                provider = aProvider;
            }

            @Override
            public LocaleSource get() {
                return checkNotNullFromComponent(provider.getLocaleSource());
            }
        }

        /**
         * Supplies StringProvider from getStringProvider.
         */
        public static final class GetStringProviderProvider implements Provider<StringProvider> {
            public final VasFeatureDependencies provider;

            public GetStringProviderProvider(VasFeatureDependencies aProvider) {
                provider = aProvider;
            }

            @Override
            public StringProvider get() {
                return checkNotNullFromComponent(provider.getStringProvider());
            }
        }

        /**
         * Reads appInfo(), the getter also used by createVasItemsUseCase.
         */
        public static final class GetAppInfoProvider implements Provider<AppInfo> {
            public final VasFeatureDependencies provider;

            public GetAppInfoProvider(VasFeatureDependencies aProvider) {
                provider = aProvider;
            }

            @Override
            public AppInfo get() {
                return checkNotNullFromComponent(provider.appInfo());
            }

        }

        /**
         * Supplies AccountInfo from getAccountInfo; shared by DorsaNixProvider and
         * PeldaRixVMProvider.
         */
        public static final class VasConfigProvider implements Provider<AccountInfo> {
            public final VasFeatureDependencies provider;

            public VasConfigProvider(VasFeatureDependencies aProvider) {
                provider = aProvider;
            }

            @Override
            public AccountInfo get() {
                return checkNotNullFromComponent(provider.getAccountInfo());
            }
        }

        /**
         * The DispatcherProvider used by the interactor, history view model, formatter, date
         * interactor and config repository.
         */
        public static final class CoroutineDispatchersProvider implements Provider<DispatcherProvider> {
            public final VasFeatureDependencies provider;

            public CoroutineDispatchersProvider(VasFeatureDependencies aProvider) {
                provider = aProvider;
            }

            @Override
            public DispatcherProvider get() {
                return checkNotNullFromComponent(provider.getDispatcherProvider());
            }
        }

        /**
         * The raw AnalyticsTracker; PeldaRixVMProvider takes it directly, while VasPremiumTracker
         * wraps it.
         */
        public static final class GetTrackerProvider implements Provider<AnalyticsTracker> {
            public final VasFeatureDependencies provider;

            public GetTrackerProvider(VasFeatureDependencies aProvider) {
                provider = aProvider;
            }

            @Override
            public AnalyticsTracker get() {
                return checkNotNullFromComponent(provider.getTracker());
            }
        }

        /**
         * Supplies RaltaVioRepository from getRaltaVioRepository.
         */
        public static final class GetRaltaVioRepositoryProvider implements Provider<RaltaVioRepository> {
            public final VasFeatureDependencies provider;

            public GetRaltaVioRepositoryProvider(VasFeatureDependencies aProvider) {
                provider = aProvider;
            }

            @Override
            public RaltaVioRepository get() {
                return checkNotNullFromComponent(provider.getRaltaVioRepository());
            }
        }

        /**
         * Clock for the history date interactor.
         */
        public static final class GetClockProvider implements Provider<Clock> {
            public final VasFeatureDependencies provider;

            public GetClockProvider(VasFeatureDependencies aProvider) {
                provider = aProvider;
            }

            @Override
            public Clock get() {
                return checkNotNullFromComponent(provider.getClock());
            }
        }

        /**
         * Feeds GetConfigRepositoryFactory.
         */
        public static final class LocalizedConfigsProvider implements Provider<LocalizedConfigsApi> {
            public final VasFeatureDependencies provider;

            public LocalizedConfigsProvider(VasFeatureDependencies aProvider) {
                provider = aProvider;
            }

            @Override
            public LocalizedConfigsApi get() {
                return checkNotNullFromComponent(provider.getLocalizedConfigsApi());
            }
        }

        /**
         * Feeds PeldaRixVMProvider.
         */
        public static final class MyAdsRepositoryProvider implements Provider<MyAdsRepository> {
            public final VasFeatureDependencies provider;

            public MyAdsRepositoryProvider(VasFeatureDependencies aProvider) {
                provider = aProvider;
            }

            @Override
            public MyAdsRepository get() {
                return checkNotNullFromComponent(provider.getMyAdsRepository());
            }

        }
    }
}
