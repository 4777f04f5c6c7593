/*
 * Lists what the verification component needs from outside: everything exposed by the five
 * inherited interfaces, plus a CaptchaManager, a SmsConsentHandler returned by getNavigator, and a
 * FeatureProvider.
 */
package code.verification.di

import analytics.di.AnalyticsDependencies
import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.sms.SmsConsentHandler
import app.userinfo.UserInfoComponent
import auth3.AuthComponent
import by.zalrezo.captcha.CaptchaManager

interface CodeVerificationDependencies : AnalyticsDependencies, AppComponent, AuthComponent, UserInfoComponent, AppDependencies {

    fun getCaptchaManager(): CaptchaManager
    fun getNavigator(): SmsConsentHandler
    val dependencies: FeatureProvider
}
