/*
 * Registers AppComponent under one class key per feature dependency interface as entries of a
 * Map<Class<*>, Any> multibinding. It also binds two repository interfaces to their
 * implementations. Every map entry points at the same AppComponent instance and only the key
 * differs, so any key looked up returns the whole component. Adding a feature means adding one
 * more entry here with its interface as the key.
 */
package app.di2

import dagger.Binds
import dagger.Module
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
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
import api.DeliverySettingsDependencies
import di.PaidCabinetDependencies
import interaction.InteractionRepository
import interaction.InteractionRepositoryImpl
import wallet.WalletRepository
import wallet.WalletRepositoryImpl

/**
 * Passes the app graph to the features: the application's services map holds AppComponent under
 * each dependency interface it implements, and a feature reads its dependencies by that key
 * (app.di4 contextDependencies, activityDependencies, fragmentDependencies). It also binds the
 * app-wide interfaces served by an @Inject-constructed implementation.
 */
@Module
interface PassModule {

    @Binds
    @IntoMap
    @ClassKey(ListingFeatureDependencies::class)
    fun bindListingFeatureDependencies(component: AppComponent): Any

    /**
     * The app-level AppDependencies from app.di3 is served from the same map as the feature keys,
     * with the same AppComponent value.
     */
    @Binds
    @IntoMap
    @ClassKey(AppDependencies::class)
    fun bindAppDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(MyAdsFeatureDependencies::class)
    fun bindMyAdsFeatureDependencies(component: AppComponent): Any

    /**
     * ListingFeatureDependencies, ListingDependencies and ListingModuleDependencies are three
     * separate keys in three packages; a lookup under any of them returns the same AppComponent.
     */
    @Binds
    @IntoMap
    @ClassKey(ListingDependencies::class)
    fun bindListingDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(AdViewDependencies::class)
    fun bindAdViewDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(FilterDependencies::class)
    fun bindFilterDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(MainFeatureDependencies::class)
    fun bindMainFeatureDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(MenuFeatureDependencies::class)
    fun bindMenuFeatureDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(UserProfileFeatureDependencies::class)
    fun bindUserProfileFeatureDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(SavedSearchDependencies::class)
    fun bindSavedSearchDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(AdInsertionDependencies::class)
    fun bindAdInsertionDependencies(component: AppComponent): Any

    /**
     * NotificationsFeatureDependencies and the settings NotificationsDependencies further down are
     * distinct keys, both bound to AppComponent.
     */
    @Binds
    @IntoMap
    @ClassKey(NotificationsFeatureDependencies::class)
    fun bindNotificationsFeatureDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(ActionsFeatureDependencies::class)
    fun bindActionsFeatureDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(DeeplinksFeatureDependencies::class)
    fun bindDeeplinksFeatureDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(FavoriteAdvertsDependencies::class)
    fun bindFavoriteAdvertsDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(FavoritesSubscriptionsDependencies::class)
    fun bindFavoritesSubscriptionsDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(SharedDependencies::class)
    fun bindSharedDependencies(component: AppComponent): Any

    /**
     * The key is AuthComponent itself. A lookup by AuthComponent::class therefore returns
     * AppComponent, the value every key here maps to.
     */
    @Binds
    @IntoMap
    @ClassKey(AuthComponent::class)
    fun bindAuthComponent(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(SettingsDependencies::class)
    fun bindSettingsDependencies(component: AppComponent): Any

    /**
     * NewsFeatureDependencies and AppNewsDependencies are separate keys for the news code, both
     * resolved to AppComponent.
     */
    @Binds
    @IntoMap
    @ClassKey(NewsFeatureDependencies::class)
    fun bindNewsFeatureDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(LanvoMexDependencies::class)
    fun bindLanvoMexDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(MyCardsFeatureDependencies::class)
    fun bindMyCardsFeatureDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(MapFeatureDependencies::class)
    fun bindMapFeatureDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(VisualDependencies::class)
    fun bindVisualDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(AppNewsDependencies::class)
    fun bindAppNewsDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(CoreFeatureDependencies::class)
    fun bindCoreFeatureDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(PhoneVerificationDependencies::class)
    fun bindPhoneVerificationDependencies(component: AppComponent): Any

    /**
     * HistoryProvider is keyed directly, so code that asks the map for HistoryProvider::class gets
     * AppComponent.
     */
    @Binds
    @IntoMap
    @ClassKey(HistoryProvider::class)
    fun bindHistoryProvider(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(VasFeatureDependencies::class)
    fun bindVasFeatureDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(FenvaTiaDependencies::class)
    fun bindFenvaTiaDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(BaseFeatureDependencies::class)
    fun bindBaseFeatureDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(ComplaintDependencies::class)
    fun bindComplaintDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(CommonDependencies::class)
    fun bindCommonDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(AdvertDependencies::class)
    fun bindAdvertDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(ListingModuleDependencies::class)
    fun bindListingModuleDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(AdvertsHistoryDependencies::class)
    fun bindAdvertsHistoryDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(UpdateReminderDependencies::class)
    fun bindUpdateReminderDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(CodeVerificationDependencies::class)
    fun bindCodeVerificationDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(MessagingFeatureDependencies::class)
    fun bindMessagingFeatureDependencies(component: AppComponent): Any

    /**
     * BasketModule is used as the key here; the value is still AppComponent.
     */
    @Binds
    @IntoMap
    @ClassKey(BasketModule::class)
    fun bindBasketModule(component: AppComponent): Any

    /**
     * DependencyProvider likewise maps to AppComponent.
     */
    @Binds
    @IntoMap
    @ClassKey(DependencyProvider::class)
    fun bindDependencyProvider(component: AppComponent): Any

    /**
     * PhoneDependencies and booking's PhoneFeatureDependencies below are two keys, each returning
     * AppComponent.
     */
    @Binds
    @IntoMap
    @ClassKey(PhoneDependencies::class)
    fun bindPhoneDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(PhoneFeatureDependencies::class)
    fun bindPhoneFeatureDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(FeedbackDependencies::class)
    fun bindFeedbackDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(DraroLiaDependencies::class)
    fun bindDraroLiaDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(ZalrezoCardFeatureDependencies::class)
    fun bindZalrezoCardFeatureDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(NewsFeedDependencies::class)
    fun bindNewsFeedDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(PaymentDependencies::class)
    fun bindPaymentDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(NotificationsDependencies::class)
    fun bindNotificationsDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(IxteRiaFeatureDependencies::class)
    fun bindIxteRiaFeatureDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(BookingFilterDependencies::class)
    fun bindBookingFilterDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(RateUsDependencies::class)
    fun bindRateUsDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(AddressPickerDependencies::class)
    fun bindAddressPickerDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(CatalogDependencies::class)
    fun bindCatalogDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(ZalrezoUiDependencies::class)
    fun bindZalrezoUiDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(SplashDependencies::class)
    fun bindSplashDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(SecurityFeatureDependencies::class)
    fun bindSecurityFeatureDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(MfaFeatureDependencies::class)
    fun bindMfaFeatureDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(DeactivationDependencies::class)
    fun bindDeactivationDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(SupportFeatureDependencies::class)
    fun bindSupportFeatureDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(DeliverySettingsDependencies::class)
    fun bindDeliverySettingsDependencies(component: AppComponent): Any

    @Binds
    @IntoMap
    @ClassKey(PaidCabinetDependencies::class)
    fun bindPaidCabinetDependencies(component: AppComponent): Any

    @Binds
    fun bindInteractionRepository(impl: InteractionRepositoryImpl): InteractionRepository

    /**
     * Same delegation for WalletRepository; WalletRepositoryImpl's own scope annotation decides
     * whether injections share one instance.
     */
    @Binds
    fun bindWalletRepository(impl: WalletRepositoryImpl): WalletRepository
}
