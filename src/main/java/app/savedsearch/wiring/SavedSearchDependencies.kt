/*
 * Everything the saved search feature takes from its host: app, analytics and user info
 * dependencies, plus the saved search API, a feature provider and a login handler.
 */
package app.savedsearch.wiring

import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.userinfo.UserInfoComponent
import analytics.di.AnalyticsDependencies
import auth4.LoginHandler
import by.zalrezo.saved.search.SavedSearchApi

interface SavedSearchDependencies : AppDependencies, AnalyticsDependencies, AppComponent, UserInfoComponent {
    fun getSavedSearchApi(): SavedSearchApi
    val dependencies: FeatureProvider
    val authorizationApi: LoginHandler
}
