/*
 * Combines several app-wide dependency interfaces and adds a LoginHandler and a FeatureProvider,
 * giving the card component's Factory a single input.
 */
package app.card.di

import analytics.di.AnalyticsDependencies
import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.userinfo.UserInfoComponent
import auth4.LoginHandler

interface ZalrezoCardFeatureDependencies :
    AppComponent,
    AnalyticsDependencies,
    AppDependencies,
    UserInfoComponent {

    val authorizationApi: LoginHandler
    val dependencies: FeatureProvider

}
