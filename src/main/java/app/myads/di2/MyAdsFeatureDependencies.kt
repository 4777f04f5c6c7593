/*
 * Gathers everything the my-ads component needs into one interface. It inherits the app, user
 * info, analytics, search and ribbons contracts, and adds a feature provider, a ribbons
 * interactor, a request factory and limits integrations.
 */
package app.myads.di2

import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.myads.di.MyAdsComponent
import app.userinfo.UserInfoComponent
import analytics.di.AnalyticsDependencies
import app.ads2.AdRequestFactory
import by.zalrezo.ribbons.interactor.RibbonsInteractor
import by.zalrezo.vas.limits.integrations.LimitsIntegrations
import ribbons.RibbonsUiProvider
import search.SearchFeature

interface MyAdsFeatureDependencies :
    AppComponent,
    AppDependencies,
    RibbonsUiProvider,
    UserInfoComponent,
    MyAdsComponent,
    AnalyticsDependencies,
    SearchFeature {

    val dependencies: FeatureProvider
    fun getRibbonsInteractor(): RibbonsInteractor
    /**
     * Despite its name, this returns an AdRequestFactory.
     */
    fun getPromoteFeature(): AdRequestFactory
    val limitsIntegrations: LimitsIntegrations
}
