/*
 * Combines the analytics, app and user-info dependency interfaces into one type.
 */
package app.shared.contract

import analytics.di.AnalyticsDependencies
import app.di3.AppDependencies
import app.di4.AppComponent
import app.userinfo.UserInfoComponent

interface ComposedHandler : AnalyticsDependencies, AppDependencies, AppComponent, UserInfoComponent
