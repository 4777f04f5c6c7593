/*
 * Defines the application's single Dagger graph and the one place it is built. The component
 * interface inherits dozens of feature dependency interfaces, so each feature reads its services
 * through its own interface while all of them resolve against the same graph and modules. Startup
 * initializers, the Application class and the Glide module are filled through members-injection
 * methods, because the graph does not construct them. ComponentHolder.get must run with the
 * Application before any of these calls, since the builder needs that instance bound first.
 */
package app.di2

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import by.zalrezo.app.ZalrezoApplication
import by.zalrezo.app.glide.OkHttpLibraryGlideModule
import by.zalrezo.app.initializers.AirbridgeInitializer
import by.zalrezo.app.initializers.AnalyticsInitializer
import by.zalrezo.app.initializers.AuthInitializer
import by.zalrezo.app.initializers.FeatureTogglesInitializer
import by.zalrezo.app.initializers.FiltersInitializer
import by.zalrezo.app.initializers.MindboxInitializer
import by.zalrezo.app.initializers.NotificationsInitializer
import by.zalrezo.app.initializers.PresenceInitializer
import by.zalrezo.app.initializers.PulseAnalyticsInitializer
import by.zalrezo.app.initializers.RudderStackAnalyticsInitializer
import by.zalrezo.app.initializers.ThemeInitializer
import by.zalrezo.app.initializers.WebViewInitializer
import by.zalrezo.app.initializers.YandexMetricaInitializer
import app.listing.di.ListingFeatureDependencies
import app.di3.AppDependencies
import app.myads.di2.MyAdsFeatureDependencies
import app.di.listing.ListingDependencies
import adview.injection.AdViewDependencies
import filter.di.FilterDependencies
import app.main.MainFeatureDependencies
import app.menu.MenuFeatureDependencies
import userprofile.shop.di.UserProfileFeatureDependencies
import app.savedsearch.wiring.SavedSearchDependencies
import solranor.di.AdInsertionDependencies
import app.notifications.NotificationsFeatureDependencies
import app.actions.ActionsFeatureDependencies
import app.deeplinks.DeeplinksFeatureDependencies
import daldador.di.FavoriteAdvertsDependencies
import app.favorites2.FavoritesSubscriptionsDependencies
import app.shared.SharedDependencies
import app.auth.di.AuthComponent
import settings.di.SettingsDependencies
import app.news.di.NewsFeatureDependencies
import lanvomex.di.LanvoMexDependencies
import mycards.MyCardsFeatureDependencies
import map.MapFeatureDependencies
import app.visual.VisualDependencies
import app.news.di2.AppNewsDependencies
import app.corefeature.CoreFeatureDependencies
import phoneverification2.PhoneVerificationDependencies
import history.api.HistoryProvider
import app.vas.di.VasFeatureDependencies
import app.fenvatia.di.FenvaTiaDependencies
import app.basefeature.BaseFeatureDependencies
import app.complaint.ComplaintDependencies
import app.common.CommonDependencies
import app.advert.di.AdvertDependencies
import app.listing.ListingModuleDependencies
import app.history.AdvertsHistoryDependencies
import app.updatereminder.di.UpdateReminderDependencies
import code.verification.di.CodeVerificationDependencies
import app.inbox.di.MessagingFeatureDependencies
import basket.di.BasketModule
import app.dependencies.DependencyProvider
import app.phone.PhoneDependencies
import booking.PhoneFeatureDependencies
import ratings.di.FeedbackDependencies
import app.partner.DraroLiaDependencies
import app.card.di.ZalrezoCardFeatureDependencies
import app.newsfeed.di.NewsFeedDependencies
import app.payments.di.PaymentDependencies
import settings.notifications.di.NotificationsDependencies
import ixteria.di.IxteRiaFeatureDependencies
import booking.filter.di.BookingFilterDependencies
import app.rateus.RateUsDependencies
import delivery.addresspicker.di.AddressPickerDependencies
import app.catalog.CatalogDependencies
import app.ui.ZalrezoUiDependencies
import app.splash.di.SplashDependencies
import cy.SecurityFeatureDependencies
import cookies.MfaFeatureDependencies
import app.deactivation2.DeactivationDependencies
import by.zalrezo.support.di.SupportFeatureDependencies
import messaging.MessagingModule
import api.DeliverySettingsDependencies
import di.PaidCabinetDependencies

/**
 * Root Dagger graph built from these six modules; every feature dependency interface it extends
 * is served from this one graph.
 */
@Component(
    modules = [
        AppModule::class,
        PassModule::class,
        ServiceModule::class,
        FilterModule::class,
        NotificationsModule::class,
        MessagingModule::class
    ]
)
@Singleton
interface AppComponent : ListingFeatureDependencies, AppDependencies, MyAdsFeatureDependencies,
    ListingDependencies, AdViewDependencies, FilterDependencies, MainFeatureDependencies,
    MenuFeatureDependencies, UserProfileFeatureDependencies, SavedSearchDependencies,
    AdInsertionDependencies, NotificationsFeatureDependencies, ActionsFeatureDependencies,
    DeeplinksFeatureDependencies, FavoriteAdvertsDependencies, FavoritesSubscriptionsDependencies,
    SharedDependencies, AuthComponent, SettingsDependencies, NewsFeatureDependencies,
    LanvoMexDependencies, MyCardsFeatureDependencies, MapFeatureDependencies, VisualDependencies,
    AppNewsDependencies, CoreFeatureDependencies, PhoneVerificationDependencies, HistoryProvider,
    VasFeatureDependencies, FenvaTiaDependencies, BaseFeatureDependencies, ComplaintDependencies,
    CommonDependencies, AdvertDependencies, ListingModuleDependencies,
    AdvertsHistoryDependencies, UpdateReminderDependencies, CodeVerificationDependencies,
    MessagingFeatureDependencies, BasketModule, DependencyProvider,
    PhoneDependencies, PhoneFeatureDependencies, FeedbackDependencies, DraroLiaDependencies, ZalrezoCardFeatureDependencies, NewsFeedDependencies, PaymentDependencies, NotificationsDependencies, IxteRiaFeatureDependencies, BookingFilterDependencies, RateUsDependencies, AddressPickerDependencies, CatalogDependencies, ZalrezoUiDependencies, SplashDependencies,
    SecurityFeatureDependencies, MfaFeatureDependencies, DeactivationDependencies, SupportFeatureDependencies,
    DeliverySettingsDependencies, PaidCabinetDependencies {

    // Members-injection methods: each call fills the @Inject fields and methods of an already
    // created object from this graph. Overloads are chosen by the argument's static type, so
    // passing a subclass fills only the members visible to the declared type.
    fun inject(init: RudderStackAnalyticsInitializer)
    fun inject(filters: FiltersInitializer)
    fun inject(presencePing: PresenceInitializer)
    fun inject(app: AnalyticsInitializer)
    fun inject(server: YandexMetricaInitializer)
    fun inject(webView: WebViewInitializer)
    fun inject(auth: AuthInitializer)
    fun inject(pulse: PulseAnalyticsInitializer)
    fun inject(notifications: NotificationsInitializer)
    fun inject(featureToggles: FeatureTogglesInitializer)
    fun inject(themeInitializer: ThemeInitializer)
    fun inject(airbridgeInitializer: AirbridgeInitializer)
    fun inject(mindboxInitializer: MindboxInitializer)
    // The Application is both bound into the graph by the builder and filled by this method, so
    // providers that need Application can feed its own injected fields.
    fun inject(app: ZalrezoApplication)
    fun inject(glideModule: OkHttpLibraryGlideModule)

    companion object ComponentHolder {
        // Holds the one built graph; lateinit lets get test isInitialized instead of keeping a
        // nullable field.
        private lateinit var instance: AppComponent

        // Returns the cached graph; the first call builds it from app, and any later call returns
        // that same instance and ignores the app it is passed.
        fun get(app: Application): AppComponent {
            if (!::instance.isInitialized) {
                // The Dagger implementation of this interface is created through ComponentBuilder,
                // with app bound so AppModule's providers can ask for Application.
                instance = DaggerAppComponent
                    .builder()
                    .setApplication(app)
                    .build()
            }
            return instance
        }
    }

    // Builder Dagger uses for the component; setApplication must be called before build, or build
    // throws IllegalStateException for the missing bound instance.
    @Component.Builder
    interface ComponentBuilder {
        @BindsInstance
        fun setApplication(app: Application): ComponentBuilder
        fun build(): AppComponent
    }

}
