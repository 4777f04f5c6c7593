/*
 * Builds AdViewVM instances from twenty-seven dependency providers. The constructor stores each
 * provider in a public final field, and the static create only forwards to that constructor. get()
 * asks every provider for one value, in parameter order, and hands the results to newInstance.
 * newInstance passes them unchanged and in the same order to the AdViewVM constructor, and it can
 * also be called directly when the dependencies are already at hand. Whether repeated get() calls
 * receive fresh or shared dependencies depends on the providers passed in, not on this class.
 */
package by.zalrezo.adview.ui;

import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository;
import by.zalrezo.adview.analytics.AdViewTracker;
import by.zalrezo.adview.analytics.AdvertStatpoints;
import by.zalrezo.adview.data.AdvertRepository;
import by.zalrezo.adview.data.interactor.BuyWithThisProductInteractor;
import by.zalrezo.adview.data.interactor.FavoriteAdvertInteractor;
import by.zalrezo.adview.data.interactor.LoadUrlForOrderingInteractor;
import by.zalrezo.adview.data.interactor.SimilarAdvertsRepository;
import adview.model.InstallmentLinks;
import analytics.AnalyticsTracker;
import analytics5.AdvertAnalytics;
import app.account.AccountInfo;
import app.device.LocaleSource;
import app.mediator.FeatureProvider;
import app.resources.StringProvider;
import auth4.LoginHandler;
import auth4.VerifyHandler;
import by.zalrezo.basket.BasketEcommerceTracker;
import by.zalrezo.basket.BasketRepository;
import by.zalrezo.booking.repository.BookingFilterRepository;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.filter.Filters;
import by.zalrezo.filter.SearchParamsBuilder;
import preferences.AppPreferencesCheck;
import by.zalrezo.subscriptions.repository.SubscriptionsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Callers only need get(), and each call yields a separate AdViewVM because newInstance always
 * runs the constructor.
 */
public final class AdViewVM_Factory implements Factory<AdViewVM> {
  /**
   * Each provider field is assigned once in the constructor and never reassigned. None is checked
   * for null, so a null provider only fails when get() dereferences it.
   */
  public final Provider<AdvertRepository> advertRepositoryProvider;

  public final Provider<SimilarAdvertsRepository> similarAdvertsRepositoryProvider;

  /**
   * This provider and historyRepositoryProvider both supply an AdvertsHistoryRepository. They are
   * kept as two fields and passed as two separate constructor arguments, the third and the
   * sixteenth.
   */
  public final Provider<AdvertsHistoryRepository> advertsHistoryRepositoryProvider;

  public final Provider<FavoriteAdvertInteractor> favoriteAdvertInteractorProvider;

  public final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  public final Provider<AccountInfo> accountInfoProvider;

  /**
   * Although it is named featureProvider, this is a Provider of FeatureProvider, and get() calls
   * featureProvider.get() to obtain the FeatureProvider value itself.
   */
  public final Provider<FeatureProvider> featureProvider;

  /**
   * Supplies the AdViewTracker, which newInstance receives under the parameter name tracker.
   */
  public final Provider<AdViewTracker> trackerProvider;

  public final Provider<AdvertAnalytics> advertAnalyticsProvider;

  /**
   * LoginHandler and the VerifyHandler on the next provider are distinct types and travel as the
   * eleventh and twelfth arguments, so the compiler would reject a swap between them.
   */
  public final Provider<LoginHandler> loginHandlerProvider;

  public final Provider<VerifyHandler> verifyHandlerProvider;

  /**
   * Supplies AppPreferences. appPreferencesCheckProvider below supplies the separate
   * AppPreferencesCheck type, which is the twenty-third argument.
   */
  public final Provider<AppPreferences> appPreferencesProvider;

  public final Provider<InstallmentLinks> installmentLinksProvider;

  public final Provider<LoadUrlForOrderingInteractor> loadUrlForOrderingInteractorProvider;

  /**
   * This is the second source of AdvertsHistoryRepository. Its type matches
   * advertsHistoryRepositoryProvider, so the compiler would not catch the two being swapped in any
   * argument list of this class.
   */
  public final Provider<AdvertsHistoryRepository> historyRepositoryProvider;

  public final Provider<AdvertStatpoints> advertStatpointsProvider;

  public final Provider<BasketRepository> basketRepositoryProvider;

  public final Provider<BasketEcommerceTracker> basketEcommerceTrackerProvider;

  /**
   * This AnalyticsTracker is the class imported from the analytics package. It is a different type
   * from both AdViewTracker and the AdvertAnalytics supplied by advertAnalyticsProvider.
   */
  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<Filters> filtersProvider;

  public final Provider<LocaleSource> localeSourceProvider;

  public final Provider<AppPreferencesCheck> appPreferencesCheckProvider;

  /**
   * The field name says repository, but the provider yields a BookingFilterRepository, which
   * newInstance receives as bookingRepository.
   */
  public final Provider<BookingFilterRepository> bookingRepositoryProvider;

  public final Provider<SearchParamsBuilder> searchParamsBuilderProvider;

  /**
   * Named like the type it wraps, but it is a Provider of StringProvider that get() unwraps with
   * stringProvider.get().
   */
  public final Provider<StringProvider> stringProvider;

  public final Provider<BuyWithThisProductInteractor> buyWithThisProductInteractorProvider;

  /**
   * Stores the providers without calling any of them, so constructing the factory resolves no
   * dependency and all of that work waits until get().
   */
  public AdViewVM_Factory(Provider<AdvertRepository> advertRepositoryProvider,
      Provider<SimilarAdvertsRepository> similarAdvertsRepositoryProvider,
      Provider<AdvertsHistoryRepository> advertsHistoryRepositoryProvider,
      Provider<FavoriteAdvertInteractor> favoriteAdvertInteractorProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<AccountInfo> accountInfoProvider, Provider<FeatureProvider> featureProvider,
      Provider<AdViewTracker> trackerProvider, Provider<AdvertAnalytics> advertAnalyticsProvider,
      Provider<LoginHandler> loginHandlerProvider, Provider<VerifyHandler> verifyHandlerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<InstallmentLinks> installmentLinksProvider,
      Provider<LoadUrlForOrderingInteractor> loadUrlForOrderingInteractorProvider,
      Provider<AdvertsHistoryRepository> historyRepositoryProvider,
      Provider<AdvertStatpoints> advertStatpointsProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<BasketEcommerceTracker> basketEcommerceTrackerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Filters> filtersProvider,
      Provider<LocaleSource> localeSourceProvider,
      Provider<AppPreferencesCheck> appPreferencesCheckProvider,
      Provider<BookingFilterRepository> bookingRepositoryProvider,
      Provider<SearchParamsBuilder> searchParamsBuilderProvider,
      Provider<StringProvider> stringProvider,
      Provider<BuyWithThisProductInteractor> buyWithThisProductInteractorProvider) {
    this.advertRepositoryProvider = advertRepositoryProvider;
    this.similarAdvertsRepositoryProvider = similarAdvertsRepositoryProvider;
    this.advertsHistoryRepositoryProvider = advertsHistoryRepositoryProvider;
    this.favoriteAdvertInteractorProvider = favoriteAdvertInteractorProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.featureProvider = featureProvider;
    this.trackerProvider = trackerProvider;
    this.advertAnalyticsProvider = advertAnalyticsProvider;
    this.loginHandlerProvider = loginHandlerProvider;
    this.verifyHandlerProvider = verifyHandlerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.installmentLinksProvider = installmentLinksProvider;
    this.loadUrlForOrderingInteractorProvider = loadUrlForOrderingInteractorProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.advertStatpointsProvider = advertStatpointsProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.basketEcommerceTrackerProvider = basketEcommerceTrackerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.filtersProvider = filtersProvider;
    this.localeSourceProvider = localeSourceProvider;
    this.appPreferencesCheckProvider = appPreferencesCheckProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.searchParamsBuilderProvider = searchParamsBuilderProvider;
    this.stringProvider = stringProvider;
    this.buyWithThisProductInteractorProvider = buyWithThisProductInteractorProvider;
  }

  @Override
  public AdViewVM get() {
    // Java evaluates these provider calls left to right, so a provider that throws stops the later
    // ones from being asked and no AdViewVM is built. The argument positions must stay aligned
    // with newInstance: the third and sixteenth values are both AdvertsHistoryRepository, and
    // swapping them would still compile.
    return newInstance(advertRepositoryProvider.get(), similarAdvertsRepositoryProvider.get(), advertsHistoryRepositoryProvider.get(), favoriteAdvertInteractorProvider.get(), favoritesRepositoryProvider.get(), subscriptionsRepositoryProvider.get(), accountInfoProvider.get(), featureProvider.get(), trackerProvider.get(), advertAnalyticsProvider.get(), loginHandlerProvider.get(), verifyHandlerProvider.get(), appPreferencesProvider.get(), installmentLinksProvider.get(), loadUrlForOrderingInteractorProvider.get(), historyRepositoryProvider.get(), advertStatpointsProvider.get(), basketRepositoryProvider.get(), basketEcommerceTrackerProvider.get(), analyticsTrackerProvider.get(), filtersProvider.get(), localeSourceProvider.get(), appPreferencesCheckProvider.get(), bookingRepositoryProvider.get(), searchParamsBuilderProvider.get(), stringProvider.get(), buyWithThisProductInteractorProvider.get());
  }

  /**
   * This static entry point only calls the constructor with the same 27 providers in the same
   * order, and adds no checks or caching.
   */
  public static AdViewVM_Factory create(Provider<AdvertRepository> advertRepositoryProvider,
      Provider<SimilarAdvertsRepository> similarAdvertsRepositoryProvider,
      Provider<AdvertsHistoryRepository> advertsHistoryRepositoryProvider,
      Provider<FavoriteAdvertInteractor> favoriteAdvertInteractorProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<AccountInfo> accountInfoProvider, Provider<FeatureProvider> featureProvider,
      Provider<AdViewTracker> trackerProvider, Provider<AdvertAnalytics> advertAnalyticsProvider,
      Provider<LoginHandler> loginHandlerProvider, Provider<VerifyHandler> verifyHandlerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<InstallmentLinks> installmentLinksProvider,
      Provider<LoadUrlForOrderingInteractor> loadUrlForOrderingInteractorProvider,
      Provider<AdvertsHistoryRepository> historyRepositoryProvider,
      Provider<AdvertStatpoints> advertStatpointsProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<BasketEcommerceTracker> basketEcommerceTrackerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Filters> filtersProvider,
      Provider<LocaleSource> localeSourceProvider,
      Provider<AppPreferencesCheck> appPreferencesCheckProvider,
      Provider<BookingFilterRepository> bookingRepositoryProvider,
      Provider<SearchParamsBuilder> searchParamsBuilderProvider,
      Provider<StringProvider> stringProvider,
      Provider<BuyWithThisProductInteractor> buyWithThisProductInteractorProvider) {
    return new AdViewVM_Factory(advertRepositoryProvider, similarAdvertsRepositoryProvider, advertsHistoryRepositoryProvider, favoriteAdvertInteractorProvider, favoritesRepositoryProvider, subscriptionsRepositoryProvider, accountInfoProvider, featureProvider, trackerProvider, advertAnalyticsProvider, loginHandlerProvider, verifyHandlerProvider, appPreferencesProvider, installmentLinksProvider, loadUrlForOrderingInteractorProvider, historyRepositoryProvider, advertStatpointsProvider, basketRepositoryProvider, basketEcommerceTrackerProvider, analyticsTrackerProvider, filtersProvider, localeSourceProvider, appPreferencesCheckProvider, bookingRepositoryProvider, searchParamsBuilderProvider, stringProvider, buyWithThisProductInteractorProvider);
  }

  /**
   * Builds an AdViewVM from ready values without touching the providers. get() relies on this
   * method, so any change to the AdViewVM constructor's parameters has to be mirrored here, in
   * get(), and in the field list.
   */
  public static AdViewVM newInstance(AdvertRepository advertRepository,
      SimilarAdvertsRepository similarAdvertsRepository,
      AdvertsHistoryRepository advertsHistoryRepository,
      FavoriteAdvertInteractor favoriteAdvertInteractor, FavoritesRepository favoritesRepository,
      SubscriptionsRepository subscriptionsRepository, AccountInfo accountInfo,
      FeatureProvider featureProvider, AdViewTracker tracker, AdvertAnalytics advertAnalytics,
      LoginHandler loginHandler, VerifyHandler verifyHandler, AppPreferences appPreferences,
      InstallmentLinks installmentLinks, LoadUrlForOrderingInteractor loadUrlForOrderingInteractor,
      AdvertsHistoryRepository historyRepository, AdvertStatpoints advertStatpoints,
      BasketRepository basketRepository, BasketEcommerceTracker basketEcommerceTracker,
      AnalyticsTracker analyticsTracker, Filters filters, LocaleSource localeSource,
      AppPreferencesCheck appPreferencesCheck, BookingFilterRepository bookingRepository,
      SearchParamsBuilder searchParamsBuilder, StringProvider stringProvider,
      BuyWithThisProductInteractor buyWithThisProductInteractor) {
    // The arguments go through unchanged and in parameter order, and nothing here validates or
    // replaces a value, so a null passed in reaches the AdViewVM constructor as null.
    return new AdViewVM(advertRepository, similarAdvertsRepository, advertsHistoryRepository, favoriteAdvertInteractor, favoritesRepository, subscriptionsRepository, accountInfo, featureProvider, tracker, advertAnalytics, loginHandler, verifyHandler, appPreferences, installmentLinks, loadUrlForOrderingInteractor, historyRepository, advertStatpoints, basketRepository, basketEcommerceTracker, analyticsTracker, filters, localeSource, appPreferencesCheck, bookingRepository, searchParamsBuilder, stringProvider, buyWithThisProductInteractor);
  }
}
