/*
 * Lists what the phone verification feature needs from the host app: the combined app, analytics
 * and user info contracts plus a feature provider and captcha manager.
 */
package phoneverification2

import by.zalrezo.captcha.CaptchaManager
import app.mediator.FeatureProvider
import app.userinfo.UserInfoComponent
import analytics.di.AnalyticsDependencies
import app.di3.AppDependencies
import app.di4.AppComponent

interface PhoneVerificationDependencies : AppDependencies, AnalyticsDependencies, AppComponent,
    UserInfoComponent {
    val dependencies: FeatureProvider
    fun getCaptchaManager(): CaptchaManager
}
