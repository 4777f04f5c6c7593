/*
 * Lists what the phone feature needs to be built: it combines analytics, app, user info and auth
 * contracts and adds a statpoints API, phone interactor and feature provider.
 */
package app.phone

import analytics.di.AnalyticsDependencies
import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.userinfo.UserInfoComponent
import auth3.AuthComponent
import by.zalrezo.blocket.backend.StatpointsApi
import by.zalrezo.search.PhoneInteractor

interface PhoneDependencies : AnalyticsDependencies,
    AppDependencies,
    AppComponent,
    UserInfoComponent,
    AuthComponent {

    val statpointsApi: StatpointsApi

    val phoneInteractor: PhoneInteractor

    val dependencies: FeatureProvider
}
