/*
 * Declares what the menu component needs from outside by merging several component and dependency
 * interfaces, then adding an auth subscription, a feature provider, a login handler and an auth
 * repository.
 */
package app.menu

import analytics.di.AnalyticsDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.update.UpdateManagerProvider
import app.userinfo.UserInfoComponent
import auth4.LoginHandler
import booking.BookingComponent
import by.zalrezo.re.auth.data.AuthRepository
import by.zalrezo.re.auth.login.AuthSubscription
import counters.di.CountersDependencies
import promo.di.PromoDependencies

/**
 * Dagger treats every inherited provision and each property below as a binding that MenuComponent
 * can use.
 */
interface MenuFeatureDependencies : AppComponent, AnalyticsDependencies, UserInfoComponent,
    UpdateManagerProvider, BookingComponent, PromoDependencies, CountersDependencies {
    val authSubscription: AuthSubscription
    val dependencies: FeatureProvider
    val authorizationApi: LoginHandler
    val authRepository: AuthRepository
}
