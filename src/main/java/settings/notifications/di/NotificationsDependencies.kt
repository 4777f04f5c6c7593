/*
 * Combines the app, user-info and analytics components that the notifications settings graph
 * needs, and adds a FeatureProvider exposed as dependencies.
 */
package settings.notifications.di

import analytics.di.AnalyticsDependencies
import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.userinfo.UserInfoComponent

interface NotificationsDependencies :
    AppComponent,
    AppDependencies,
    UserInfoComponent,
    AnalyticsDependencies {

    val dependencies: FeatureProvider
}
