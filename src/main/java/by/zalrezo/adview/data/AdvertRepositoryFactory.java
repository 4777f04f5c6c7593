/*
 * Wires AdvertRepository into dependency injection by holding thirty providers, one for each
 * repository dependency, spanning advert loading, user and account data, delivery, payment,
 * booking, ratings, similar adverts, basket, filters and analytics. Nothing is resolved when the
 * factory is built; get() asks each provider for its value and forwards all thirty, in field
 * order, to the static newInstance, which passes them by position to the AdvertRepository
 * constructor. The fields, constructor, create, get and newInstance all list the dependencies in
 * one order, so a dependency added to the repository must go in at the same position in each of
 * them.
 */
package by.zalrezo.adview.data;

import app.account.AccountInfo;
import interaction.InteractionRepository;
import analytics.AnalyticsTracker;
import by.zalrezo.adview.data.interactor.BuyWithThisProductInteractor;
import by.zalrezo.adview.data.interactor.GetAdvertUseCase;
import by.zalrezo.adview.data.interactor.GetB2cDataInteractor;
import by.zalrezo.adview.data.interactor.GetBookingDataInteractor;
import by.zalrezo.adview.data.interactor.GetZalrezoMarketAdvertsInteractor;
import by.zalrezo.adview.data.interactor.GetMessageTemplatesInteractor;
import by.zalrezo.adview.data.interactor.GetRatingInteractor;
import by.zalrezo.adview.data.interactor.GetReplyTimeUseCase;
import by.zalrezo.adview.data.interactor.GetVasRecommendationUseCase;
import by.zalrezo.adview.data.interactor.PaymentLinkInteractor;
import by.zalrezo.adview.data.interactor.PreCalculateInteractor;
import by.zalrezo.adview.data.interactor.SimilarAdvertsRepository;
import by.zalrezo.adview.data.interactor.UserDeliveryMapper;
import by.zalrezo.basket.BasketRepository;
import by.zalrezo.core.common.AppInfo;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.delivery.legacy.integrations.DeliveryAdViewInteractor;
import by.zalrezo.filter.Filters;
import by.zalrezo.filter.SearchParamsBuilder;
import by.zalrezo.userinfo.backend.UserInfoRepository;
import app.device.LocaleSource;
import preferences.AppPreferencesCheck;
import app.presentation.UserCardMapper;
import promo3.AvPromo;
import app.resources.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory, so an instance can itself serve as the Provider<AdvertRepository>
 * wherever another factory needs one.
 */
public final class AdvertRepositoryFactory implements Factory<AdvertRepository> {
  /**
   * First argument everywhere, and get() resolves it before any other provider.
   */
  public final Provider<GetAdvertUseCase> getAdvertUseCase;

  public final Provider<UserInfoRepository> userInfoRepository;

  public final Provider<AccountInfo> accountInfo;

  public final Provider<DeliveryAdViewInteractor> deliveryAdViewInteractor;

  public final Provider<PaymentLinkInteractor> paymentLinkInteractor;

  public final Provider<GetMessageTemplatesInteractor> messageTemplatesInteractor;

  public final Provider<GetB2cDataInteractor> b2cDataInteractor;

  /**
   * Holds a provider of UserDeliveryMapper despite its field name; its value is the eighth
   * argument, right after b2cDataInteractor.
   */
  public final Provider<UserDeliveryMapper> dataInteractor;

  public final Provider<SimilarAdvertsRepository> similarAdvertsRepository;

  public final Provider<AnalyticsTracker> analyticsTracker;

  public final Provider<LocaleSource> localeSource;

  /**
   * Provider of the nested AvPromo.AvPromoFactory type, so the repository receives that factory
   * object rather than a finished promo.
   */
  public final Provider<AvPromo.AvPromoFactory> avPromoFactory;

  /**
   * Typed as an InteractionRepository provider; its value is the thirteenth argument, after
   * avPromoFactory.
   */
  public final Provider<InteractionRepository> advertDataSource;

  public final Provider<GetBookingDataInteractor> bookingDataInteractor;

  public final Provider<GetRatingInteractor> ratingInteractor;

  public final Provider<AppInfo> appInfo;

  /**
   * Resolved seventeenth; the repository receives the DispatcherProvider object itself rather than
   * one particular dispatcher.
   */
  public final Provider<DispatcherProvider> dispatchers;

  public final Provider<GetZalrezoMarketAdvertsInteractor> zalrezoMarketAdvertsInteractor;

  /**
   * Supplies a BasketRepository, passed nineteenth, between zalrezoMarketAdvertsInteractor and
   * similarBannerInserter.
   */
  public final Provider<BasketRepository> basketSource;

  /**
   * SimilarBannerInserterFactory.create() can fill this slot because that class implements
   * Factory<SimilarBannerInserter>; with it, each repository built here gets its own new inserter.
   */
  public final Provider<SimilarBannerInserter> similarBannerInserter;

  public final Provider<StringProvider> stringProvider;

  public final Provider<AppPreferencesCheck> appPreferencesCheck;

  /**
   * AdParameterMapperFactory can fill this slot; with it, each get() here also builds a new
   * AdParameterMapper, which resolves its own StringProvider separately from the stringProvider
   * field at position twenty-one.
   */
  public final Provider<AdParameterMapper> adParameterMapper;

  public final Provider<UserCardMapper> userCardMapper;

  public final Provider<Filters> filters;

  /**
   * Typed as a SearchParamsBuilder provider; passed twenty-sixth, directly after the Filters
   * value.
   */
  public final Provider<SearchParamsBuilder> filterSource;

  public final Provider<PreCalculateInteractor> preCalculateInteractor;

  public final Provider<BuyWithThisProductInteractor> buyWithThisProductInteractor;

  public final Provider<GetReplyTimeUseCase> replyTimeUseCase;

  /**
   * Last of the thirty, so get() resolves it only after all the others have succeeded.
   */
  public final Provider<GetVasRecommendationUseCase> vasRecommendationUseCase;

  /**
   * Only stores the thirty providers; none is called here and none is null-checked, so a missing
   * or null provider surfaces as a failure in the first get(), not at construction.
   */
  public AdvertRepositoryFactory(Provider<GetAdvertUseCase> getAdvertUseCase,
      Provider<UserInfoRepository> userInfoRepository, Provider<AccountInfo> accountInfo,
      Provider<DeliveryAdViewInteractor> deliveryAdViewInteractor,
      Provider<PaymentLinkInteractor> paymentLinkInteractor,
      Provider<GetMessageTemplatesInteractor> messageTemplatesInteractor,
      Provider<GetB2cDataInteractor> b2cDataInteractor, Provider<UserDeliveryMapper> dataInteractor,
      Provider<SimilarAdvertsRepository> similarAdvertsRepository,
      Provider<AnalyticsTracker> analyticsTracker, Provider<LocaleSource> localeSource,
      Provider<AvPromo.AvPromoFactory> avPromoFactory, Provider<InteractionRepository> advertDataSource,
      Provider<GetBookingDataInteractor> bookingDataInteractor,
      Provider<GetRatingInteractor> ratingInteractor, Provider<AppInfo> appInfo,
      Provider<DispatcherProvider> dispatchers,
      Provider<GetZalrezoMarketAdvertsInteractor> zalrezoMarketAdvertsInteractor,
      Provider<BasketRepository> basketSource, Provider<SimilarBannerInserter> similarBannerInserter,
      Provider<StringProvider> stringProvider, Provider<AppPreferencesCheck> appPreferencesCheck,
      Provider<AdParameterMapper> adParameterMapper, Provider<UserCardMapper> userCardMapper,
      Provider<Filters> filters, Provider<SearchParamsBuilder> filterSource,
      Provider<PreCalculateInteractor> preCalculateInteractor,
      Provider<BuyWithThisProductInteractor> buyWithThisProductInteractor,
      Provider<GetReplyTimeUseCase> replyTimeUseCase,
      Provider<GetVasRecommendationUseCase> vasRecommendationUseCase) {
    // Assignments follow parameter order, and since every field is public and final, callers can
    // read a provider but never replace it after construction.
    this.getAdvertUseCase = getAdvertUseCase;
    this.userInfoRepository = userInfoRepository;
    this.accountInfo = accountInfo;
    this.deliveryAdViewInteractor = deliveryAdViewInteractor;
    this.paymentLinkInteractor = paymentLinkInteractor;
    this.messageTemplatesInteractor = messageTemplatesInteractor;
    this.b2cDataInteractor = b2cDataInteractor;
    this.dataInteractor = dataInteractor;
    this.similarAdvertsRepository = similarAdvertsRepository;
    this.analyticsTracker = analyticsTracker;
    this.localeSource = localeSource;
    this.avPromoFactory = avPromoFactory;
    this.advertDataSource = advertDataSource;
    this.bookingDataInteractor = bookingDataInteractor;
    this.ratingInteractor = ratingInteractor;
    this.appInfo = appInfo;
    this.dispatchers = dispatchers;
    this.zalrezoMarketAdvertsInteractor = zalrezoMarketAdvertsInteractor;
    this.basketSource = basketSource;
    this.similarBannerInserter = similarBannerInserter;
    this.stringProvider = stringProvider;
    this.appPreferencesCheck = appPreferencesCheck;
    this.adParameterMapper = adParameterMapper;
    this.userCardMapper = userCardMapper;
    this.filters = filters;
    this.filterSource = filterSource;
    this.preCalculateInteractor = preCalculateInteractor;
    this.buyWithThisProductInteractor = buyWithThisProductInteractor;
    this.replyTimeUseCase = replyTimeUseCase;
    this.vasRecommendationUseCase = vasRecommendationUseCase;
  }

  /**
   * The thirty get() calls run left to right, so dependencies are resolved in field order,
   * getAdvertUseCase first and vasRecommendationUseCase last; if one throws, the later providers
   * are never queried and no repository is created. Each call returns a new AdvertRepository,
   * while whether its dependencies are shared across calls depends on each provider.
   */
  @Override
  public AdvertRepository get() {
    return newInstance(getAdvertUseCase.get(), userInfoRepository.get(), accountInfo.get(), deliveryAdViewInteractor.get(), paymentLinkInteractor.get(), messageTemplatesInteractor.get(), b2cDataInteractor.get(), dataInteractor.get(), similarAdvertsRepository.get(), analyticsTracker.get(), localeSource.get(), avPromoFactory.get(), advertDataSource.get(), bookingDataInteractor.get(), ratingInteractor.get(), appInfo.get(), dispatchers.get(), zalrezoMarketAdvertsInteractor.get(), basketSource.get(), similarBannerInserter.get(), stringProvider.get(), appPreferencesCheck.get(), adParameterMapper.get(), userCardMapper.get(), filters.get(), filterSource.get(), preCalculateInteractor.get(), buyWithThisProductInteractor.get(), replyTimeUseCase.get(), vasRecommendationUseCase.get());
  }

  /**
   * Static equivalent of the constructor with the same thirty parameters in the same order; each
   * call yields a separate factory holding the given providers.
   */
  public static AdvertRepositoryFactory create(Provider<GetAdvertUseCase> getAdvertUseCase,
      Provider<UserInfoRepository> userInfoRepository, Provider<AccountInfo> accountInfo,
      Provider<DeliveryAdViewInteractor> deliveryAdViewInteractor,
      Provider<PaymentLinkInteractor> paymentLinkInteractor,
      Provider<GetMessageTemplatesInteractor> messageTemplatesInteractor,
      Provider<GetB2cDataInteractor> b2cDataInteractor, Provider<UserDeliveryMapper> dataInteractor,
      Provider<SimilarAdvertsRepository> similarAdvertsRepository,
      Provider<AnalyticsTracker> analyticsTracker, Provider<LocaleSource> localeSource,
      Provider<AvPromo.AvPromoFactory> avPromoFactory, Provider<InteractionRepository> advertDataSource,
      Provider<GetBookingDataInteractor> bookingDataInteractor,
      Provider<GetRatingInteractor> ratingInteractor, Provider<AppInfo> appInfo,
      Provider<DispatcherProvider> dispatchers,
      Provider<GetZalrezoMarketAdvertsInteractor> zalrezoMarketAdvertsInteractor,
      Provider<BasketRepository> basketSource, Provider<SimilarBannerInserter> similarBannerInserter,
      Provider<StringProvider> stringProvider, Provider<AppPreferencesCheck> appPreferencesCheck,
      Provider<AdParameterMapper> adParameterMapper, Provider<UserCardMapper> userCardMapper,
      Provider<Filters> filters, Provider<SearchParamsBuilder> filterSource,
      Provider<PreCalculateInteractor> preCalculateInteractor,
      Provider<BuyWithThisProductInteractor> buyWithThisProductInteractor,
      Provider<GetReplyTimeUseCase> replyTimeUseCase,
      Provider<GetVasRecommendationUseCase> vasRecommendationUseCase) {
    return new AdvertRepositoryFactory(getAdvertUseCase, userInfoRepository, accountInfo, deliveryAdViewInteractor, paymentLinkInteractor, messageTemplatesInteractor, b2cDataInteractor, dataInteractor, similarAdvertsRepository, analyticsTracker, localeSource, avPromoFactory, advertDataSource, bookingDataInteractor, ratingInteractor, appInfo, dispatchers, zalrezoMarketAdvertsInteractor, basketSource, similarBannerInserter, stringProvider, appPreferencesCheck, adParameterMapper, userCardMapper, filters, filterSource, preCalculateInteractor, buyWithThisProductInteractor, replyTimeUseCase, vasRecommendationUseCase);
  }

  /**
   * Takes already-resolved objects, so a caller holding all thirty dependencies can build a
   * repository without any providers, and get() is a thin wrapper over it. Each call constructs a
   * new AdvertRepository.
   */
  public static AdvertRepository newInstance(GetAdvertUseCase getAdvertUseCase,
      UserInfoRepository userInfoRepository, AccountInfo accountInfo,
      DeliveryAdViewInteractor deliveryAdViewInteractor,
      PaymentLinkInteractor paymentLinkInteractor,
      GetMessageTemplatesInteractor messageTemplatesInteractor,
      GetB2cDataInteractor b2cDataInteractor, UserDeliveryMapper dataInteractor,
      SimilarAdvertsRepository similarAdvertsRepository,
      AnalyticsTracker analyticsTracker, LocaleSource localeSource,
      AvPromo.AvPromoFactory avPromoFactory, InteractionRepository advertDataSource,
      GetBookingDataInteractor bookingDataInteractor,
      GetRatingInteractor ratingInteractor, AppInfo appInfo,
      DispatcherProvider dispatchers,
      GetZalrezoMarketAdvertsInteractor zalrezoMarketAdvertsInteractor,
      BasketRepository basketSource, SimilarBannerInserter similarBannerInserter,
      StringProvider stringProvider, AppPreferencesCheck appPreferencesCheck,
      AdParameterMapper adParameterMapper, UserCardMapper userCardMapper,
      Filters filters, SearchParamsBuilder filterSource,
      PreCalculateInteractor preCalculateInteractor,
      BuyWithThisProductInteractor buyWithThisProductInteractor,
      GetReplyTimeUseCase replyTimeUseCase,
      GetVasRecommendationUseCase vasRecommendationUseCase) {
    // AdvertRepository receives these values purely by position, so its constructor signature and
    // this argument list must change together.
    return new AdvertRepository(getAdvertUseCase, userInfoRepository, accountInfo, deliveryAdViewInteractor, paymentLinkInteractor, messageTemplatesInteractor, b2cDataInteractor, dataInteractor, similarAdvertsRepository, analyticsTracker, localeSource, avPromoFactory, advertDataSource, bookingDataInteractor, ratingInteractor, appInfo, dispatchers, zalrezoMarketAdvertsInteractor, basketSource, similarBannerInserter, stringProvider, appPreferencesCheck, adParameterMapper, userCardMapper, filters, filterSource, preCalculateInteractor, buyWithThisProductInteractor, replyTimeUseCase, vasRecommendationUseCase);
  }
}
