/*
 * Gathers every binding the FenvaTia component can draw on by extending seven dependency
 * interfaces and adding a FeatureProvider and LimitsIntegrations, so an implementation must supply
 * all of their members.
 */
package app.fenvatia.di

import analytics.di.AnalyticsDependencies
import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.myads.di.MyAdsComponent
import app.userinfo.UserInfoComponent
import by.zalrezo.vas.limits.integrations.LimitsIntegrations
import history.api.HistoryProvider
import vascore.VasCoreDependencies

interface FenvaTiaDependencies : AppComponent,
    AppDependencies,
    UserInfoComponent,
    AnalyticsDependencies,
    MyAdsComponent,
    HistoryProvider,
    VasCoreDependencies {

    val dependencies: FeatureProvider

    val limitsIntegrations: LimitsIntegrations
}
