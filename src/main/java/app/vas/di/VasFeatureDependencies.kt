/*
 * Combines seven dependency interfaces into the input for the VAS feature component, and adds a
 * FeatureProvider and a java.time Clock for code that needs the current time.
 */
package app.vas.di

import analytics.di.AnalyticsDependencies
import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.myads.di.MyAdsComponent
import app.userinfo.UserInfoComponent
import ribbons.RibbonsUiProvider
import vascore.VasCoreDependencies
import java.time.Clock

interface VasFeatureDependencies : AppComponent,
    AppDependencies,
    UserInfoComponent,
    RibbonsUiProvider,
    MyAdsComponent,
    VasCoreDependencies,
    AnalyticsDependencies {
    val dependencies: FeatureProvider
    val clock: Clock
}
