/*
 * Gathers everything a map feature needs from its host into one interface. It extends eleven
 * component and dependency interfaces and adds eight properties covering geo suggestions,
 * favorites, filters, advert mapping and advert history. Any implementation must supply every
 * inherited member as well as these properties.
 */
package map

import analytics.di.AnalyticsDependencies
import app.connection.ConnectionProvider
import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.services.ServiceProvider
import app.userinfo.UserInfoComponent
import auth3.AuthComponent
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.advertsapi.mappers.AdvertItemsSource
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.favorites.usecase.FavoriteAnalyticsUseCase
import by.zalrezo.filter.Filters
import by.zalrezo.geo.data.GeoRepository
import by.zalrezo.geo.data.SuggestSessionFactory
import ribbons.RibbonsUiProvider
import search.di.SearchComponent
import extra.ExtraComponent
import config.ConfigDependencies

interface MapFeatureDependencies : AuthComponent, AppComponent, AppDependencies, AnalyticsDependencies,
    SearchComponent, RibbonsUiProvider, ConfigDependencies, ConnectionProvider, ServiceProvider,
    UserInfoComponent, ExtraComponent {
    val geoLocationSource: SuggestSessionFactory
    val favoritesUseCase: FavoriteAnalyticsUseCase
    val dependencies: FeatureProvider
    val filters: Filters
    val favoritesRepository: FavoritesRepository
    val advertMapper: AdvertItemsSource
    /**
     * geoRepository2 is a separate geo source from geoLocationSource: this one is a GeoRepository,
     * while that one is a SuggestSessionFactory.
     */
    val geoRepository2: GeoRepository
    val advertsHistoryRepository: AdvertsHistoryRepository
}
