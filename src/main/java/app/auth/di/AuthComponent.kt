/*
 * Dagger component for the auth feature. It is scoped with @AuthScope, takes its bindings from
 * AuthModule, and depends on two components, AuthProvider and FeatureProvider. It extends several
 * provision interfaces, so all their bindings can be read from this one object.
 */
package app.auth.di

import analytics.di.AnalyticsDependencies
import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.services.ServiceProvider
import app.userinfo.UserInfoComponent
import app.validation3.ValidationRules
import auth5.AuthProvider
import auth3.AuthComponent as AuthApi
import dagger.Component

@Component(
    modules = [
        AuthModule::class
    ],
    dependencies = [
        AuthProvider::class,
        FeatureProvider::class
    ]
)
@AuthScope
interface AuthComponent :
    AppComponent,
    AppDependencies,
    SignupAppDependencies,
    AuthApi,
    UserInfoComponent,
    AnalyticsDependencies,
    ServiceProvider,
    ValidationRules {

    val dependencies: FeatureProvider
    val featureComponent: AuthProvider
}
