/*
 * Contract that the hosting graph must satisfy for the advert-view component. Dagger turns every
 * property and provision function here, plus those inherited from the parent interfaces, into a
 * binding that AdViewComponent can inject or pass into AdViewModule providers. Bindings are keyed
 * by return type, so no type here may also be bound elsewhere in the component without causing a
 * duplicate-binding error.
 */
package adview.injection

import app.di4.AppComponent
import app.di3.AppDependencies
import analytics.di.AnalyticsDependencies
import app.userinfo.UserInfoComponent
import booking.analytics.BookingAnalyticsProvider
import booking.BookingComponent
import app.mediator.FeatureProvider
import app.analytics5.AnalyticsLogger
import auth4.LoginHandler
import network.moshi.MoshiProvider
import analytics5.AdvertAnalytics
import feedback3.FeedbackSegmentProvider
import interaction.InteractionRepository
import app.ai.AiRepository
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.basket.BasketRepository
import by.zalrezo.basket.BasketEcommerceTracker
import by.zalrezo.blocket.backend.StatpointsApi
import by.zalrezo.booking.repository.BookingFilterRepository
import by.zalrezo.data.MessageTemplatesRepository
import by.zalrezo.delivery.legacy.integrations.DeliveryAdViewInteractor
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.feedbacks.FeedbacksApi
import by.zalrezo.filter.Filters
import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.search.PhoneInteractor
import by.zalrezo.subscriptions.repository.SubscriptionsRepository

interface AdViewDependencies : AppComponent, AppDependencies, AnalyticsDependencies,
    UserInfoComponent,
    BookingAnalyticsProvider, BookingComponent {
    val phoneInteractor: PhoneInteractor
    /**
     * The binding is for FeedbackSegmentProvider; the property name plays no part in Dagger's
     * lookup.
     */
    val paymentRepository: FeedbackSegmentProvider
    val interactionRepository: InteractionRepository
    val aiRepository: AiRepository
    val dependencies: FeatureProvider
    val deliveryInteractor: DeliveryAdViewInteractor
    val authorizationApi: LoginHandler
    val filters: Filters
    val favoritesRepository: FavoritesRepository
    val basket: BasketRepository
    val basketEcommerceTracker: BasketEcommerceTracker
    val defaultSearchRepository: DefaultSearchRepository
    val historyRepository: AdvertsHistoryRepository
    /**
     * A function works the same as a val here: Dagger treats both as provision methods for
     * BookingFilterRepository.
     */
    fun repository(): BookingFilterRepository
    val subscriptionsRepository: SubscriptionsRepository
    /**
     * MoshiProvider comes from here and is consumed by the JSON-based API providers in
     * AdViewModule.
     */
    val moshiProvider: MoshiProvider
    val notificationsRepository: AdvertAnalytics
    val statpointsApi: StatpointsApi
    val messageTemplatesRepository: MessageTemplatesRepository
    val feedbacksApi: FeedbacksApi
    val analyticsLogger: AnalyticsLogger
}
