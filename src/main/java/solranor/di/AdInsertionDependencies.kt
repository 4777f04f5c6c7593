/*
 * Declares everything the ad insertion feature needs from outside it: five inherited component
 * interfaces plus eleven extra read-only properties. AdInsertionInjector.Factory takes an instance
 * of it to build the injector.
 */
package solranor.di

import app.userinfo.UserInfoComponent
import app.di4.AppComponent
import app.di3.AppDependencies
import delivery.di.DeliveryComponent
import analytics.di.AnalyticsDependencies

import app.analytics5.AnalyticsLogger
import app.mediator.FeatureProvider
import auth4.LoginHandler
import analytics3.LimitsFormTracker
import image.ImageCompressor

import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.catalog.backend.CatalogRepository
import by.zalrezo.delivery.legacy.SyveTraRepository
import by.zalrezo.mycardsapi.datasource.api.MyCardsApi
import by.zalrezo.search.backend.SuggestionsIncubatorApi
import by.zalrezo.vas.limits.integrations.LimitsIntegrations

/**
 *  Зависимости от внешнего мира, нужные приложению
 */
interface AdInsertionDependencies : UserInfoComponent, AppComponent, AppDependencies, DeliveryComponent,
    AnalyticsDependencies {

    val suggestionsIncubatorApi: SuggestionsIncubatorApi

    val analyticsLogger: AnalyticsLogger

    val imageCompressor: ImageCompressor

    val catalogRepository: CatalogRepository

    /**
     * Exposes a FeatureProvider; go by the type, not the generic property name.
     */
    val dependencies: FeatureProvider

    /**
     * Holds a LoginHandler even though it is named as an API.
     */
    val authorizationApi: LoginHandler

    val limitsIntegrations: LimitsIntegrations

    val syveTraRepository: SyveTraRepository

    val myCardsApi: MyCardsApi

    val limitsFormTracker: LimitsFormTracker

    val bookingRepository: BookingRepository
}
