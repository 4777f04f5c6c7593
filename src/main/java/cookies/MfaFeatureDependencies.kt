package cookies

import analytics.di.AnalyticsDependencies
import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.userinfo.UserInfoComponent

/**
 * What the MFA screens need from the host: dispatchers and the network client (app), the account
 * (user info), the event tracker (analytics) and the feature provider.
 */
interface MfaFeatureDependencies : AppComponent, AppDependencies, UserInfoComponent, AnalyticsDependencies {
    val dependencies: FeatureProvider
}
