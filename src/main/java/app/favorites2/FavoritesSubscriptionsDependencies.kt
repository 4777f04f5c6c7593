/*
 * Collects everything the favorites subscriptions component may draw on. It inherits app,
 * analytics, ribbons, auth and user info interfaces and adds a feature provider, two repositories,
 * a counter repository and an advert converter. Dagger treats each provision method here,
 * inherited ones too, as a source for injection.
 */
package app.favorites2

import analytics.di.AnalyticsDependencies
import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.userinfo.UserInfoComponent
import auth3.AuthComponent
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.subscriptions.repository.NewFavoritesEnabledCounterRepository
import by.zalrezo.subscriptions.repository.SubscriptionsRepository
import ribbons.RibbonsUiProvider

interface FavoritesSubscriptionsDependencies :
  AppComponent,
  AppDependencies,
  AnalyticsDependencies,
  RibbonsUiProvider,
  AuthComponent,
  UserInfoComponent {

  val dependencies: FeatureProvider
  val favoritesRepository: FavoritesRepository
  val advertConverter: ListingAdvert.Converter
  val subscriptionsRepository: SubscriptionsRepository
  val newFavoritesCounterRepository: NewFavoritesEnabledCounterRepository

}
