/*
 * Lists what the my-cards component needs: several inherited dependency interfaces, plus a feature
 * provider, the cards API and an MFA API.
 */
package mycards

import analytics.di.AnalyticsDependencies
import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.userinfo.UserInfoComponent
import by.zalrezo.mfa.base.backend.MfaApi
import by.zalrezo.mycardsapi.datasource.api.MyCardsApi

interface MyCardsFeatureDependencies : AppComponent, AppDependencies, UserInfoComponent,
    AnalyticsDependencies {
    val dependencies: FeatureProvider
    val myCardsApi: MyCardsApi
    fun getMfaApi(): MfaApi
}
