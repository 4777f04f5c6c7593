/*
 * Gathers what the adverts history component needs: app, config and analytics dependencies, plus a
 * feature provider, login handler and history repository.
 */
package app.history

import analytics.di.AnalyticsDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import auth4.LoginHandler
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import config.ConfigDependencies

interface AdvertsHistoryDependencies : AppComponent, ConfigDependencies, AnalyticsDependencies {
    val dependencies: FeatureProvider
    val authorizationApi: LoginHandler
    val historyRepository: AdvertsHistoryRepository
}
