/*
 * Collects everything the listing component needs from its host into one interface: the inherited
 * app-wide dependency interfaces plus listing-specific repositories, filter builders, decorators,
 * a random source and banner settings. ListingComponent.ListingComponentFactory.create takes an
 * instance of it, so the object passed in must implement every parent interface at once.
 */
package app.listing.di

import analytics.di.AnalyticsDependencies
import app.di3.AppDependencies
import app.di4.AppComponent
import app.update.UpdateManagerProvider
import app.userinfo.UserInfoComponent
import auth4.LoginHandler
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.basket.BasketEcommerceTracker
import by.zalrezo.basket.BasketRepository
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.filter.Filters
import by.zalrezo.filter.SearchParamsBuilder
import by.zalrezo.mapapi.data.interactor.GetGeoAdvertsCoordinatesInteractor
import by.zalrezo.re.banner.provider.UserInfoProvider
import by.zalrezo.ribbons.ui.RibbonDecorator
import app.mediator.FeatureProvider
import geo.di.GeoDependencies
import by.zalrezo.re.listing.data.repository.ListingRepository
import kotlin.random.Random
import listing.ListingConfigProvider
import app.parameters.FilterSearchParams
import search.di.SearchComponent
import config.ConfigDependencies

/**
 * Implementers inherit all members of the eight parent interfaces, so one host object must expose
 * both the app-wide dependencies and the fields declared below.
 */
interface ListingFeatureDependencies : AppDependencies,
    AppComponent,
    UserInfoComponent,
    ConfigDependencies,
    AnalyticsDependencies,
    SearchComponent,
    GeoDependencies,
    UpdateManagerProvider {

    val preferencesStore: ListingConfigProvider
    val adStore: FilterSearchParams
    val filterStore: SearchParamsBuilder
    val listingRepository: ListingRepository
    val ribbons: RibbonDecorator
    val mapInteractor: GetGeoAdvertsCoordinatesInteractor
    val dependencies: FeatureProvider
    val authorizationApi: LoginHandler
    val filters: Filters
    val favoritesRepository: FavoritesRepository
    val basket: BasketRepository
    val historyRepository: AdvertsHistoryRepository
    val basketInteractor: BasketEcommerceTracker
    /**
     * Supplied from outside rather than built here, so the random source used by listing code can
     * be replaced, for example by a seeded instance.
     */
    val random: Random

    /**
     * The user's banner targeting values (age, gender, account type), read at each ad request.
     */
    fun bannerSettings(): UserInfoProvider
}
