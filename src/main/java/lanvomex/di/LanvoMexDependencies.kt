/*
 * Combines the app, user-info, analytics and feature-provider contracts into the single dependency
 * interface that the component factory takes.
 */
package lanvomex.di

import analytics.di.AnalyticsDependencies
import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.userinfo.UserInfoComponent

interface LanvoMexDependencies :
	UserInfoComponent,
	AppComponent,
	AppDependencies,
	AnalyticsDependencies {
	val dependencies: FeatureProvider
}
