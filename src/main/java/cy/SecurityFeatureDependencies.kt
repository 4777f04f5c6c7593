/*
 * Everything the security feature needs from outside: the app, auth, analytics and user-info
 * components, plus the security feature provider, the MFA state repository and a clock.
 */
package cy

import analytics.di.AnalyticsDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.userinfo.UserInfoComponent
import auth3.AuthComponent
import by.zalrezo.mfa.base.data.MfaStateRepository
import java.time.Clock

interface SecurityFeatureDependencies : AppComponent, AuthComponent, AnalyticsDependencies, UserInfoComponent {
	fun getSecurityApi(): FeatureProvider

	fun getMfaStateRepository(): MfaStateRepository

	val clock: Clock
}
