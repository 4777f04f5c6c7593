/*
 * Builds the dependency graph for the shop screens. A factory turns one
 * UserProfileFeatureDependencies object into a component whose nested providers read each outside
 * service from it on demand, and whose ViewModel factories chain those providers together. Each
 * inject method then fills a fragment's fields; three fragments get a ViewModelProvider.Factory
 * backed by a map from ViewModel class to provider. Providers are wired once in the constructor,
 * but nothing is pulled from the dependencies until a provider's get runs, so a null return
 * surfaces at injection or ViewModel creation, not when the component is built.
 */
package userprofile.shop.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.preferences2.PreferencesStore;
import app.resources.StringProvider;
import app.storage4.MutableValueHolder;
import auth4.LoginHandler;
import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.basket.BasketRepository;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.filter.BookingFilterContentFactory;
import by.zalrezo.filter.Filters;
import by.zalrezo.filter.SearchParamsBuilder;
import by.zalrezo.local.storage.core.models.BookingFilterContent;
import by.zalrezo.search.DefaultSearchRepository;
import by.zalrezo.subscriptions.repository.SubscriptionsRepository;
import by.zalrezo.userinfo.backend.UserInfoRepository;
import by.zalrezo.userpofile.data.AdvertsRepository;
import by.zalrezo.userpofile.data.AdvertsRepository_Factory;
import by.zalrezo.userpofile.data.ShopInteractor;
import by.zalrezo.userpofile.data.ShopInteractor_Factory;
import by.zalrezo.userpofile.ui.shop.ShopFragment;
import by.zalrezo.userpofile.ui.shop.ShopFragmentMembersInjector;
import by.zalrezo.userpofile.ui.shop.ShopVM;
import by.zalrezo.userpofile.ui.shop.ShopVM_Factory;
import by.zalrezo.userpofile.ui.shop.about.AboutShopFragment;
import by.zalrezo.userpofile.ui.shop.about.AboutShopFragmentInjector;
import by.zalrezo.userpofile.ui.shop.about.AboutShopPresenterFactory;
import by.zalrezo.userpofile.ui.shop.about.AboutShopVM;
import by.zalrezo.userpofile.ui.shop.about.AboutShopVMFactory;
import by.zalrezo.userpofile.ui.shop.about.PeldaToBuilder;
import by.zalrezo.userpofile.ui.shop.listing.ListingShopFragment;
import by.zalrezo.userpofile.ui.shop.listing.ListingShopFragmentInjector;
import by.zalrezo.userpofile.ui.shop.listing.ListingShopVM;
import by.zalrezo.userpofile.ui.shop.listing.ListingShopVMFactory;

import ui.shop.reviews.ReviewsShopFragment;
import ui.shop.reviews.SubscriptionDialogInjector;

import javax.inject.Provider;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerShopComponent {

  // Callers get the factory here and call create once per component; each call yields an
  // independent graph.
  public static ShopFeatureInjector.ShopFeatureFactory builder() {
    return new ShopComponentBuilder();
  }

  private static final class ShopComponentBuilder
      implements ShopFeatureInjector.ShopFeatureFactory {
    @Override
    public ShopFeatureInjector create(UserProfileFeatureDependencies payload) {
      // Rejects a null payload at creation time with a NullPointerException; the individual
      // dependency methods are only checked later, when a provider or inject method reads them.
      Preconditions.checkNotNull(payload);
      // Each component gets a fresh ViewModelFactoryProvider, so two components never share the
      // module instance that builds their ViewModel factory.
      return new ShopComponentImpl(new ViewModelFactoryProvider(), payload);
    }
  }

  private static final class ShopComponentImpl extends ShopFeatureInjector {
    private final ShopComponentImpl mSelf = this;

    /**
     * Passed to ShopViewModelFactoryProvider on every injection that needs a ViewModel factory; it
     * turns the ViewModel map into that factory.
     */
    private final ViewModelFactoryProvider mShopModule;

    /**
     * Source of every outside object; the nested providers and the inject methods call its methods
     * each time instead of keeping the returned values.
     */
    private final UserProfileFeatureDependencies mShopDependencies;

    /**
     * These provider fields are assigned only in initialize, and nothing in this class reassigns
     * them, so each component keeps one fixed graph that the ViewModel factories hold references
     * to.
     */
    private dagger.internal.Provider<UserInfoRepository> userInfoRepositoryProvider;

    private dagger.internal.Provider<ShopInteractor> shopInteractorProvider;

    private dagger.internal.Provider<StringProvider> stringProvider;

    private dagger.internal.Provider<PeldaToBuilder> aboutShopViewModelDepsProvider;

    private dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

    private dagger.internal.Provider<AboutShopVM> aboutShopVMProvider;

    private dagger.internal.Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

    private dagger.internal.Provider<LoginHandler> loginHandlerProvider;

    private dagger.internal.Provider<ShopVM> shopVMProvider;

    private dagger.internal.Provider<DefaultSearchRepository> defaultSearchRepositoryProvider;

    private dagger.internal.Provider<DispatcherProvider> coroutineDispatcherProvider;

    private dagger.internal.Provider<Filters> filtersProvider;

    private dagger.internal.Provider<MutableValueHolder<BookingFilterContent>>
        bookingFilterContentProvider;

    private dagger.internal.Provider<SearchParamsBuilder> filterProvider;

    private dagger.internal.Provider<ListingAdvert.Converter> listingAdvertConverterProvider;

    private dagger.internal.Provider<AdvertsRepository> advertsRepositoryProvider;

    private dagger.internal.Provider<PreferencesStore> preferencesStoreProvider;

    private dagger.internal.Provider<BasketRepository> basketProvider;

    private dagger.internal.Provider<ListingShopVM> listingShopVMProvider;

    private ShopComponentImpl(
        ViewModelFactoryProvider shopModuleParam,
        UserProfileFeatureDependencies shopDependenciesParam) {
      this.mShopModule = shopModuleParam;
      this.mShopDependencies = shopDependenciesParam;
      initialize(shopModuleParam, shopDependenciesParam);
    }

    /**
     * Assigns providers in dependency order: each create call receives fields that are already
     * set. For example, shopInteractorProvider needs userInfoRepositoryProvider from the line
     * before. Moving a create call above its inputs would hand it a null field.
     */
    private void initialize(
        final ViewModelFactoryProvider shopModuleParam,
        UserProfileFeatureDependencies shopDependenciesParam) {
      this.userInfoRepositoryProvider =
          new UserInfoRepositoryProvider(shopDependenciesParam);
      this.shopInteractorProvider =
          ShopInteractor_Factory.create(userInfoRepositoryProvider);
      // The nested class ShopInteractorProvider supplies the StringProvider, read through
      // getStringProvider on the dependencies.
      this.stringProvider = new ShopInteractorProvider(shopDependenciesParam);
      this.aboutShopViewModelDepsProvider =
          AboutShopPresenterFactory.create(stringProvider);
      // One tracker provider is shared by the AboutShopVM, ShopVM and ListingShopVM factories;
      // each get asks the dependencies for getTracker again.
      this.analyticsTrackerProvider = new AnalyticsTrackerProvider(shopDependenciesParam);
      this.aboutShopVMProvider =
          AboutShopVMFactory.create(
              shopInteractorProvider, aboutShopViewModelDepsProvider, analyticsTrackerProvider);
      this.subscriptionsRepositoryProvider =
          new SubscriptionsRepositoryProvider(shopDependenciesParam);
      this.loginHandlerProvider =
          new LoginHandlerProvider(shopDependenciesParam);
      // ShopVM reuses the same PeldaToBuilder provider as AboutShopVM, so both rest on
      // getStringProvider through aboutShopViewModelDepsProvider.
      this.shopVMProvider =
          ShopVM_Factory.create(
              shopInteractorProvider,
              subscriptionsRepositoryProvider,
              loginHandlerProvider,
              analyticsTrackerProvider,
              aboutShopViewModelDepsProvider);
      this.defaultSearchRepositoryProvider =
          new DefaultSearchRepositoryProvider(shopDependenciesParam);
      this.coroutineDispatcherProvider =
          new CoroutineDispatcherProvider(shopDependenciesParam);
      this.filtersProvider = new FiltersProvider(shopDependenciesParam);
      this.bookingFilterContentProvider =
          new BookingFilterContentProvider(shopDependenciesParam);
      // Only this binding is wrapped in SingleCheck, which keeps the first SearchParamsBuilder it
      // builds so later AdvertsRepository instances from this component reuse it; SingleCheck does
      // not lock, so concurrent first calls may each build one.
      this.filterProvider =
          SingleCheck.provider(BookingFilterContentFactory.create(bookingFilterContentProvider));
      this.listingAdvertConverterProvider =
          new ListingAdvertConverterProvider(shopDependenciesParam);
      // filtersProvider goes both to the repository and, below, to ListingShopVM, so both read
      // filters() from the same dependencies object.
      this.advertsRepositoryProvider =
          AdvertsRepository_Factory.create(
              defaultSearchRepositoryProvider,
              coroutineDispatcherProvider,
              filtersProvider,
              filterProvider,
              listingAdvertConverterProvider);
      this.preferencesStoreProvider = new PreferencesStoreProvider(shopDependenciesParam);
      this.basketProvider = new BasketProvider(shopDependenciesParam);
      // ListingShopVM has the longest chain. Creating one pulls the adverts repository, which in
      // turn needs the search repository, dispatchers, filters, the cached SearchParamsBuilder and
      // the converter, plus preferences, the interactor, the tracker and the basket.
      this.listingShopVMProvider =
          ListingShopVMFactory.create(
              advertsRepositoryProvider,
              filtersProvider,
              preferencesStoreProvider,
              shopInteractorProvider,
              analyticsTrackerProvider,
              basketProvider);
    }

    /**
     * Each public inject method hands the fragment to a private helper that sets its fields; the
     * helper's returned instance is ignored.
     */
    @Override
    public void injectShop(ShopFragment fragment) {
      injectShop2(fragment);
    }

    @Override
    public void injectAboutShop(AboutShopFragment fragment) {
      injectAboutShop2(fragment);
    }

    @Override
    public void injectListingShop(ListingShopFragment fragment) {
      injectListingShop2(fragment);
    }

    @Override
    public void injectReviewsShop(ReviewsShopFragment fragment) {
      injectSubscriptionDialogImpl(fragment);
    }

    /**
     * Passes the whole dependencies() result to SubscriptionDialogInjector;
     * checkNotNullFromComponent throws NullPointerException if that method returns null, before
     * the injector runs.
     */
    private ReviewsShopFragment injectSubscriptionDialogImpl(ReviewsShopFragment instance) {
      SubscriptionDialogInjector.inject(
          instance, Preconditions.checkNotNullFromComponent(mShopDependencies.dependencies()));
      return instance;
    }

    /**
     * Sets fields in order: the ViewModel factory, then dependencies() as the router, then
     * getTracker() as the listener. A null from either dependency method throws after the earlier
     * fields are already set.
     */
    private ShopFragment injectShop2(ShopFragment instance) {
      ShopFragmentMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      ShopFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(mShopDependencies.dependencies()));
      ShopFragmentMembersInjector.injectListener(instance, Preconditions.checkNotNullFromComponent(mShopDependencies.getTracker()));
      return instance;
    }

    /**
     * Same pattern as injectShop2 with two fields; a new ViewModel map and factory are built for
     * every injection.
     */
    private AboutShopFragment injectAboutShop2(AboutShopFragment instance) {
      AboutShopFragmentInjector.injectViewModelFactory(instance, getViewModelFactory());
      AboutShopFragmentInjector.injectPresenter(instance, Preconditions.checkNotNullFromComponent(mShopDependencies.dependencies()));
      return instance;
    }

    private ListingShopFragment injectListingShop2(ListingShopFragment instance) {
      ListingShopFragmentInjector.injectViewModelFactory(instance, getViewModelFactory());
      // The basket injected here comes straight from basket(), while a ListingShopVM built by the
      // factory gets its basket through basketProvider; both read the same dependencies method.
      ListingShopFragmentInjector.injectBasket(instance, Preconditions.checkNotNullFromComponent(mShopDependencies.basket()));
      ListingShopFragmentInjector.injectPresenter(instance, Preconditions.checkNotNullFromComponent(mShopDependencies.dependencies()));
      return instance;
    }

    /**
     * Maps each ViewModel class to its provider, and no ViewModel is created until the factory
     * asks for one. For example, asking for ShopVM runs shopVMProvider.get, which builds a ShopVM
     * from the five providers wired in initialize.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelMap() {
      // Raw Provider casts let typed providers sit under one value type; the unchecked
      // suppression on the class covers them.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3)
          .put(AboutShopVM.class, (Provider) aboutShopVMProvider)
          .put(ShopVM.class, (Provider) shopVMProvider)
          .put(ListingShopVM.class, (Provider) listingShopVMProvider)
          .build();
    }

    /**
     * Rebuilt on each call, together with the map, so every injected fragment gets its own factory
     * object backed by the same providers.
     */
    private ViewModelProvider.Factory getViewModelFactory() {
      return ShopViewModelFactoryProvider.provideViewModelFactory(mShopModule, getViewModelMap());
    }

    /**
     * Each nested provider keeps the dependencies and calls one of its methods on every get, with
     * no caching; a null result throws NullPointerException through checkNotNullFromComponent.
     */
    private static final class UserInfoRepositoryProvider implements dagger.internal.Provider<UserInfoRepository> {
      private final UserProfileFeatureDependencies mShopDependencies;

      UserInfoRepositoryProvider(UserProfileFeatureDependencies mShopDependenciesParam) {
        this.mShopDependencies = mShopDependenciesParam;
      }

      @Override
      public UserInfoRepository get() {
        return Preconditions.checkNotNullFromComponent(mShopDependencies.getUserInfoRepository());
      }
    }

    private static final class ShopInteractorProvider implements dagger.internal.Provider<StringProvider> {
      private final UserProfileFeatureDependencies mShopDependencies;

      ShopInteractorProvider(UserProfileFeatureDependencies mShopDependenciesParam) {
        this.mShopDependencies = mShopDependenciesParam;
      }

      @Override
      public StringProvider get() {
        return Preconditions.checkNotNullFromComponent(mShopDependencies.getStringProvider());
      }
    }

    private static final class AnalyticsTrackerProvider implements dagger.internal.Provider<AnalyticsTracker> {
      private final UserProfileFeatureDependencies mShopDependencies;

      AnalyticsTrackerProvider(UserProfileFeatureDependencies mShopDependenciesParam) {
        this.mShopDependencies = mShopDependenciesParam;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(mShopDependencies.getTracker());
      }
    }

    private static final class SubscriptionsRepositoryProvider implements dagger.internal.Provider<SubscriptionsRepository> {
      private final UserProfileFeatureDependencies mShopDependencies;

      SubscriptionsRepositoryProvider(
          UserProfileFeatureDependencies mShopDependenciesParam) {
        this.mShopDependencies = mShopDependenciesParam;
      }

      @Override
      public SubscriptionsRepository get() {
        return Preconditions.checkNotNullFromComponent(mShopDependencies.subscriptionsRepository());
      }
    }

    private static final class LoginHandlerProvider implements dagger.internal.Provider<LoginHandler> {
      private final UserProfileFeatureDependencies mShopDependencies;

      LoginHandlerProvider(UserProfileFeatureDependencies mShopDependenciesParam) {
        this.mShopDependencies = mShopDependenciesParam;
      }

      @Override
      public LoginHandler get() {
        return Preconditions.checkNotNullFromComponent(mShopDependencies.authorizationApi());
      }
    }

    private static final class DefaultSearchRepositoryProvider implements dagger.internal.Provider<DefaultSearchRepository> {
      private final UserProfileFeatureDependencies mShopDependencies;

      DefaultSearchRepositoryProvider(
          UserProfileFeatureDependencies mShopDependenciesParam) {
        this.mShopDependencies = mShopDependenciesParam;
      }

      @Override
      public DefaultSearchRepository get() {
        return Preconditions.checkNotNullFromComponent(mShopDependencies.defaultSearchRepository());
      }
    }

    private static final class CoroutineDispatcherProvider implements dagger.internal.Provider<DispatcherProvider> {
      private final UserProfileFeatureDependencies mShopDependencies;

      CoroutineDispatcherProvider(
          UserProfileFeatureDependencies mShopDependenciesParam) {
        this.mShopDependencies = mShopDependenciesParam;
      }

      @Override
      public DispatcherProvider get() {
        return Preconditions.checkNotNullFromComponent(mShopDependencies.getCoroutineDispatchers());
      }
    }

    private static final class FiltersProvider implements dagger.internal.Provider<Filters> {
      private final UserProfileFeatureDependencies mShopDependencies;

      FiltersProvider(UserProfileFeatureDependencies mShopDependenciesParam) {
        this.mShopDependencies = mShopDependenciesParam;
      }

      @Override
      public Filters get() {
        return Preconditions.checkNotNullFromComponent(mShopDependencies.filters());
      }
    }

    private static final class BookingFilterContentProvider implements dagger.internal.Provider<MutableValueHolder<BookingFilterContent>> {
      private final UserProfileFeatureDependencies mShopDependencies;

      BookingFilterContentProvider(
          UserProfileFeatureDependencies mShopDependenciesParam) {
        this.mShopDependencies = mShopDependenciesParam;
      }

      @Override
      public MutableValueHolder<BookingFilterContent> get() {
        return Preconditions.checkNotNullFromComponent(mShopDependencies.getBookingFilterStore());
      }
    }

    private static final class ListingAdvertConverterProvider implements dagger.internal.Provider<ListingAdvert.Converter> {
      private final UserProfileFeatureDependencies mShopDependencies;

      ListingAdvertConverterProvider(
          UserProfileFeatureDependencies mShopDependenciesParam) {
        this.mShopDependencies = mShopDependenciesParam;
      }

      @Override
      public ListingAdvert.Converter get() {
        return Preconditions.checkNotNullFromComponent(mShopDependencies.getConverter());
      }
    }

    private static final class PreferencesStoreProvider implements dagger.internal.Provider<PreferencesStore> {
      private final UserProfileFeatureDependencies mShopDependencies;

      PreferencesStoreProvider(UserProfileFeatureDependencies mShopDependenciesParam) {
        this.mShopDependencies = mShopDependenciesParam;
      }

      @Override
      public PreferencesStore get() {
        return Preconditions.checkNotNullFromComponent(mShopDependencies.getNetworkClient());
      }
    }

    /**
     * Reads the same basket() method that injectListingShop2 uses to fill the fragment's basket
     * field directly.
     */
    private static final class BasketProvider implements dagger.internal.Provider<BasketRepository> {
      private final UserProfileFeatureDependencies mShopDependencies;

      BasketProvider(UserProfileFeatureDependencies mShopDependenciesParam) {
        this.mShopDependencies = mShopDependenciesParam;
      }

      @Override
      public BasketRepository get() {
        return Preconditions.checkNotNullFromComponent(mShopDependencies.basket());
      }
    }
  }
}
