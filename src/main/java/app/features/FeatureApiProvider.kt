/*
 * Binds the interfaces of FeatureProvider to concrete feature implementations and acts as one
 * lookup point for cross-feature navigation and APIs. Every property is a custom getter, so each
 * read builds a fresh instance and nothing is cached or shared between callers. Several
 * implementations are imported under alias names, so the class named in a getter can differ from
 * the one actually built. Because this is a Kotlin object, it needs no setup or call order before
 * use.
 */
package app.features

import app.mediator.FeatureProvider
import app.mediator.ViewInflater
import app.navigation.ActionDataRouter
import app.navigation.ActionNavigator
import app.navigation.ActivationNavigator
import app.navigation.AdInsertionNavigator
import app.navigation.AdLinkNavigator
import app.navigation.AdSubjectNavigator
import app.navigation.FenvaTiaNavigator
import by.zalrezo.fenvatia.FenvaTiaNavigatorImpl
import app.navigation.AdvertIntentProvider
import app.navigation.AdvertWidgetProvider
import app.navigation.AppUpdateNavigator
import app.navigation.ContextIntentFactory
import app.navigation.DateFilterNavigator
import app.navigation.MyOrdersNavigator
import app.navigation.DialogLauncher
import app.navigation.ExternalValuesPicker
import app.navigation.FilterConfig
import app.navigation.FragmentFactory
import app.navigation.FragmentProvider
import app.navigation.HelpIntentFactory
import app.navigation.HelpIntentProvider
import app.navigation.HomeIntents
import navigation.WalletNavigator
import app.navigation.RegionAreaPicker
import app.navigation.MessagingFeature
import app.navigation.IntentProvider
import app.navigation.PaymentCardNavigator
import app.navigation.PersonalDataNavigator
import app.navigation.ProfileIntentProvider
import app.navigation.RegistrationNavigator
import app.navigation.ResultDialogLauncher
import app.navigation.SearchLauncher
import navigation.OfferNavigator
import app.navigation.SecurityNavigator
import app.navigation.SupportIntentProvider
import navigation.ShopNavigator
import app.navigation.TabNavigator
import app.navigation.UrlIntentProvider
import app.navigation.UserProfileNavigator
import app.navigation.VasNavigator
import app.navigation.VasPromoNavigator
import app.navigation.VasPurchaseLauncher
import navigation.ChatNavigator
import app.maps.MapNavigator
import app.listing.bridge.ListingFeatureBridge
import app.drarolia.DraroLiaIntentFactory
import app.news2.NewsScreenIntentProvider
import app.vas3.VasFeatureApiImpl
import app.favorites.SubscriptionsFragmentProvider
import actions.ActionIntentResolver
import adverts.history.bridge.AdvertsHistoryFragmentProvider
import auth.navigation.AuthNavigatorImpl
import booking.feature.BookingFeatureApiImpl
import booking.filter.api.BookingFilterApiImpl
import complaint.intent.ComplainIntentFactory
import delivery.feature.DeliveryFeatureApiImpl
import deeplink.DeeplinkIntentResolver
import daldador.navigation.DaldaDorNavigatorImpl
import listing.feature.ListingFeatureImpl
import navigation.MainActivityNavigator
import payments.PaymentsFeatureApiImpl
import phoneverification.PhoneVerificationFeatureImpl
import security.deeplink.SecurityScreenFactory
import settings.navigation.SettingsNavigator
import taxonomy.TaxonomyWidgetFactory
import verification3.CodeVerificationFeatureImpl
import webview.WebViewIntentFactory
import feature.mycards.MyCardsIntentFactory
import myads.analytics.MyAdsIntentFactory
import app.deactivation.DeactivationIntentFactory
import by.zalrezo.solranor.AdvertInsertionFeatureApiAndroid as AdInsertionNavigatorImpl
import by.zalrezo.adview.AdvertViewFeatureImpl
import by.zalrezo.appnews.AppNewsFeatureApiImpl
import by.zalrezo.favorites.FavoritesTabNavigator
import by.zalrezo.featurelocation.DefaultLocationIntentFactory as LocationNavigatorImpl
import by.zalrezo.filter.FilterNavigatorImpl
import by.zalrezo.mediator.api.AdvertViewFeatureApi
import by.zalrezo.mediator.api.AgreementFeatureApi
import by.zalrezo.mediator.api.CabinetFeatureApi
import by.zalrezo.mediator.api.CodeVerificationFeatureApi
import by.zalrezo.mediator.api.ListingFeatureApi
import by.zalrezo.mediator.api.ListingFragmentApi
import by.zalrezo.mediator.api.ListingNavigationApi
import by.zalrezo.mediator.api.PhoneFeatureApi
import by.zalrezo.mediator.api.PhoneVerificationFeatureApi
import by.zalrezo.mediator.api.ProfileFeatureApi
import by.zalrezo.mediator.api.RatingsFeatureApi
import by.zalrezo.phone.PhoneFeatureApiImpl
import by.zalrezo.saved.search.SavedSearchApiImpl
import app.ratings2.RatingsFeatureApiImpl
import lanvomex.navigation.LanvoMexIntentFactory as ContextIntentFactoryImpl
import actionnavigation.ActionNavigatorImpl
import app.shop.ShopNavigatorImpl as UserProfileNavigatorImpl
import maps.MapNavigatorImpl
import search.SearchNavigatorImpl
import support.SupportNavigatorImpl
import help.HelpIntentProviderImpl
import registration.RegistrationNavigatorImpl
import supportintent.SupportIntentProviderImpl
import advertwidget.AdvertWidgetProviderImpl
import advertintent.AdvertIntentProviderImpl
import installment.InstallmentNavigatorImpl
import by.zalrezo.nps.NpsFeatureApiImpl as NpsButtonComposable
import app.messaging.navigation.MessagingNavigator as MessagingNavigatorImpl
import app.update2.UpdateReminderNavigator as UpdateReminderNavigatorImpl
import by.zalrezo.paidcabinet.ui.PaidCabinetActivity
import android.content.Context
import android.content.Intent

object FeatureApiProvider : FeatureProvider {

    /**
     * Each read builds a new PaymentsFeatureApiImpl, so code that needs one stable launcher should
     * keep the returned object rather than read the property again.
     */
    override val vasPurchaseLauncher: VasPurchaseLauncher
        get() = PaymentsFeatureApiImpl()

    /**
     * UserProfileNavigatorImpl is the import alias of app.shop.ShopNavigatorImpl, so the shop
     * module's class serves user profile navigation.
     */
    override val userProfileNavigator: UserProfileNavigator
        get() = UserProfileNavigatorImpl()

    override val profileIntentProvider: ProfileIntentProvider
        get() = DraroLiaIntentFactory()

    override val tabNavigator: TabNavigator
        get() = FavoritesTabNavigator()

    /**
     * ChatNavigator, like WalletNavigator, OfferNavigator and ShopNavigator, is imported from the
     * navigation package rather than app.navigation.
     */
    override val chatNavigator: ChatNavigator
        get() = WebViewIntentFactory()

    override val actionNavigator: ActionNavigator
        get() = ActionNavigatorImpl()

    override val helpIntentProvider: HelpIntentProvider
        get() = HelpIntentProviderImpl()

    /**
     * Typed ListingNavigationApi, so listing navigation requests made through mediatorApi are
     * answered by MainActivityNavigator.
     */
    override val mediatorApi: ListingNavigationApi
        get() = MainActivityNavigator()

    /**
     * Typed RegionAreaPicker; LocationNavigatorImpl is the import alias of
     * DefaultLocationIntentFactory from the location feature.
     */
    override val favoritesNavigator: RegionAreaPicker
        get() = LocationNavigatorImpl()

    override val activationNavigator: ActivationNavigator
        get() = AuthNavigatorImpl()

    override val advertViewFeatureApi: AdvertViewFeatureApi
        get() = AdvertViewFeatureImpl()

    override val urlIntentProvider: UrlIntentProvider
        get() = DeeplinkIntentResolver()

    /**
     * Date filtering is served by the booking filter module, while paymentCardNavigator below is
     * served by the booking feature module.
     */
    override val dateFilterNavigator: DateFilterNavigator
        get() = BookingFilterApiImpl()

    override val registrationNavigator: RegistrationNavigator
        get() = RegistrationNavigatorImpl()

    /**
     * MessagingNavigatorImpl is the import alias of app.messaging.navigation.MessagingNavigator.
     */
    override val messagingFeature: MessagingFeature
        get() = MessagingNavigatorImpl()

    override val mediatorFeatureApi: ListingFragmentApi
        get() = ListingFeatureBridge()

    /**
     * ContextIntentFactoryImpl is the import alias of LanvoMexIntentFactory from
     * lanvomex.navigation.
     */
    override val contextIntentFactory: ContextIntentFactory
        get() = ContextIntentFactoryImpl()

    override val vasPromoNavigator: VasPromoNavigator
        get() = AppNewsFeatureApiImpl()

    override val personalDataNavigator: PersonalDataNavigator
        get() = SettingsNavigator()

    override val vasNavigator: VasNavigator
        get() = VasFeatureApiImpl()

    /**
     * AdInsertionNavigatorImpl is the import alias of AdvertInsertionFeatureApiAndroid.
     */
    override val adInsertionNavigator: AdInsertionNavigator
        get() = AdInsertionNavigatorImpl()

    override val actionDataRouter: ActionDataRouter
        get() = ActionIntentResolver()

    override val advertWidgetProvider: AdvertWidgetProvider
        get() = AdvertWidgetProviderImpl()

    /**
     * My-orders navigation is served by the delivery feature's API implementation.
     */
    override val myOrdersNavigator: MyOrdersNavigator
        get() = DeliveryFeatureApiImpl()

    override val listingFeatureApi: ListingFeatureApi
        get() = ListingFeatureImpl()

    /**
     * WidgetFactory is the ViewInflater in this package that maps mediator widget class names to
     * concrete views.
     */
    override val viewInflater: ViewInflater
        get() = WidgetFactory()

    override val advertIntentProvider: AdvertIntentProvider
        get() = AdvertIntentProviderImpl()

    /**
     * NpsButtonComposable is the import alias of by.zalrezo.nps.NpsFeatureApiImpl, which serves
     * here as the DialogLauncher.
     */
    override val dialogLauncher: DialogLauncher
        get() = NpsButtonComposable()

    override val externalValuesPicker: ExternalValuesPicker
        get() = TaxonomyWidgetFactory()

    override val shopNavigator: ShopNavigator
        get() = SupportNavigatorImpl()

    override val adLinkNavigator: AdLinkNavigator
        get() = ComplainIntentFactory()

    override val phoneFeatureApi: PhoneFeatureApi
        get() = PhoneFeatureApiImpl()

    override val offerNavigator: OfferNavigator
        get() = SearchNavigatorImpl()

    override val securityNavigator: SecurityNavigator
        get() = SecurityScreenFactory()

    override val fragmentFactory: FragmentFactory
        get() = SubscriptionsFragmentProvider()

    /**
     * Typed IntentProvider and backed by NewsScreenIntentProvider, so callers of settingsNavigator
     * get that provider's intents.
     */
    override val settingsNavigator: IntentProvider
        get() = NewsScreenIntentProvider()

    override val mapNavigator: MapNavigator
        get() = MapNavigatorImpl()

    override val paymentCardNavigator: PaymentCardNavigator
        get() = BookingFeatureApiImpl()

    override val walletNavigator: WalletNavigator
        get() = InstallmentNavigatorImpl()

    override val supportIntentProvider: SupportIntentProvider
        get() = SupportIntentProviderImpl()

    override val searchLauncher: SearchLauncher
        get() = SavedSearchApiImpl()

    override val phoneVerificationFeatureApi: PhoneVerificationFeatureApi
        get() = PhoneVerificationFeatureImpl()

    override val filterConfig: FilterConfig
        get() = FilterNavigatorImpl()

    override val helpIntentFactory: HelpIntentFactory
        get() = MyAdsIntentFactory()

    override val resultDialogLauncher: ResultDialogLauncher
        get() = DaldaDorNavigatorImpl()

    override val fragmentProvider: FragmentProvider
        get() = AdvertsHistoryFragmentProvider()

    /**
     * UpdateReminderNavigatorImpl is the import alias of app.update2.UpdateReminderNavigator.
     */
    override val appUpdateNavigator: AppUpdateNavigator
        get() = UpdateReminderNavigatorImpl()

    override val codeVerificationFeatureApi: CodeVerificationFeatureApi
        get() = CodeVerificationFeatureImpl()

    override val adSubjectNavigator: AdSubjectNavigator
        get() = DeactivationIntentFactory()

    override val ratingsFeatureApi: RatingsFeatureApi
        get() = RatingsFeatureApiImpl()

    override val agreementFeatureApi: AgreementFeatureApi
        get() = AgreementFeatureApiImpl()

    override val profileFeatureApi: ProfileFeatureApi
        get() = ProfileFeatureApiImpl()

    override val fenvaTia: FenvaTiaNavigator
        get() = FenvaTiaNavigatorImpl()

    /**
     * Each read creates a new anonymous CabinetFeatureApi. It only forwards context and isNew to
     * PaidCabinetActivity.createIntentForRegistration, so every cabinet intent from this provider
     * uses that registration entry point.
     */
    override val cabinetFeatureApi: CabinetFeatureApi
        get() = object : CabinetFeatureApi {
            override fun createIntent(context: Context, isNew: Boolean): Intent =
                PaidCabinetActivity.createIntentForRegistration(context, isNew)
        }

    /**
     * Home card intents come from MyCardsIntentFactory.
     */
    override val cards: HomeIntents
        get() = MyCardsIntentFactory()
}
