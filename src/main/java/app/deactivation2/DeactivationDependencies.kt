/*
 * Combines four inherited dependency contracts with two extra properties, rateUs and analytics,
 * that the deactivation component needs.
 */
package app.deactivation2

import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import rateus.Preferences
import app.userinfo.UserInfoComponent
import analytics.di.AnalyticsDependencies

interface DeactivationDependencies : AppDependencies,
    AppComponent,
    UserInfoComponent,
    AnalyticsDependencies {
    val rateUs: Preferences
    val analytics: FeatureProvider
}
