/*
 * Merges six dependency interfaces into the single contract passed to
 * PaymentComponentFactory.create. On top of what they supply, it adds a FeatureProvider and a
 * java.time Clock.
 */
package app.payments.di

import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.payments.PaymentsDependencies
import app.shared.SharedDependencies
import analytics.di.AnalyticsDependencies
import app.userinfo.UserInfoComponent
import java.time.Clock

interface PaymentDependencies : AppDependencies, AppComponent, UserInfoComponent, AnalyticsDependencies, SharedDependencies, PaymentsDependencies {
    val dependencies: FeatureProvider
    val clock: Clock
}
