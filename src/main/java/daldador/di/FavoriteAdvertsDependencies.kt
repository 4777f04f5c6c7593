/*
 * Contract a host must meet to build the favourites component. It merges the app, analytics and
 * API dependency interfaces with AppComponent, and adds the login handler, feature provider,
 * repositories and listing converter the feature draws on.
 */
package daldador.di

import analytics.di.AnalyticsDependencies
import api.ApiDependencies
import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import auth4.LoginHandler
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.basket.BasketRepository
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.search.DefaultSearchRepository

interface FavoriteAdvertsDependencies : AppDependencies, AnalyticsDependencies, AppComponent, ApiDependencies {
    val dependencies: FeatureProvider
    val authorizationApi: LoginHandler
    val favoritesRepository: FavoritesRepository
    val basket: BasketRepository
    val defaultSearchRepository: DefaultSearchRepository

    val converter: ListingAdvert.Converter
}
