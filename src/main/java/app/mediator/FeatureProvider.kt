/*
 * Gathers feature APIs, navigators, intent providers and launchers behind one interface, so a
 * class injected with a single FeatureProvider can reach any of them. Every member is a read-only
 * property, and implementations decide how each instance is made. In this document,
 * PromoSelectionCategoryFragment receives a FeatureProvider as its mediator. It calls
 * mediatorApi.listing(context, query) to get the Intent it passes to startActivity.
 */
package app.mediator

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
import app.maps.MapNavigator
import app.navigation.ActionDataRouter
import app.navigation.ActionNavigator
import app.navigation.ActivationNavigator
import app.navigation.AdInsertionNavigator
import app.navigation.AdLinkNavigator
import app.navigation.AdSubjectNavigator
import app.navigation.FenvaTiaNavigator
import app.navigation.AdvertIntentProvider
import app.navigation.AdvertWidgetProvider
import app.navigation.AppUpdateNavigator
import navigation.ChatNavigator
import app.navigation.ContextIntentFactory
import app.navigation.DateFilterNavigator
import app.navigation.DialogLauncher
import app.navigation.ExternalValuesPicker
import app.navigation.RegionAreaPicker
import app.navigation.FilterConfig
import app.navigation.FragmentFactory
import app.navigation.FragmentProvider
import app.navigation.HelpIntentFactory
import app.navigation.HelpIntentProvider
import app.navigation.HomeIntents
import app.navigation.MessagingFeature
import app.navigation.MyOrdersNavigator
import navigation.OfferNavigator
import app.navigation.PaymentCardNavigator
import app.navigation.PersonalDataNavigator
import app.navigation.ProfileIntentProvider
import app.navigation.RegistrationNavigator
import app.navigation.ResultDialogLauncher
import app.navigation.SearchLauncher
import app.navigation.SecurityNavigator
import app.navigation.IntentProvider
import navigation.ShopNavigator
import app.navigation.SupportIntentProvider
import app.navigation.TabNavigator
import app.navigation.UrlIntentProvider
import app.navigation.UserProfileNavigator
import app.navigation.VasNavigator
import app.navigation.VasPromoNavigator
import app.navigation.VasPurchaseLauncher
import navigation.WalletNavigator

/**
 * Declares only vals, so callers can read a dependency but never swap it. An implementation has to
 * supply every property, because none has a default.
 */
interface FeatureProvider {
    val codeVerificationFeatureApi: CodeVerificationFeatureApi
    val ratingsFeatureApi: RatingsFeatureApi
    val advertViewFeatureApi: AdvertViewFeatureApi
    val phoneFeatureApi: PhoneFeatureApi
    val phoneVerificationFeatureApi: PhoneVerificationFeatureApi
    val listingFeatureApi: ListingFeatureApi
    /**
     * Typed ListingNavigationApi. It is the member the promo category fragment uses to build a
     * listing Intent from a raw query string.
     */
    val mediatorApi: ListingNavigationApi
    /**
     * Typed ListingFragmentApi, a different type from mediatorApi despite the similar name.
     */
    val mediatorFeatureApi: ListingFragmentApi
    val vasPurchaseLauncher: VasPurchaseLauncher
    val userProfileNavigator: UserProfileNavigator
    val profileIntentProvider: ProfileIntentProvider
    val tabNavigator: TabNavigator
    val chatNavigator: ChatNavigator
    val actionNavigator: ActionNavigator
    val helpIntentProvider: HelpIntentProvider
    /**
     * Declared as RegionAreaPicker, so callers see only that type's members through this property.
     */
    val favoritesNavigator: RegionAreaPicker
    val activationNavigator: ActivationNavigator
    val urlIntentProvider: UrlIntentProvider
    val dateFilterNavigator: DateFilterNavigator
    val registrationNavigator: RegistrationNavigator
    val messagingFeature: MessagingFeature
    val contextIntentFactory: ContextIntentFactory
    val vasPromoNavigator: VasPromoNavigator
    val personalDataNavigator: PersonalDataNavigator
    val vasNavigator: VasNavigator
    val adInsertionNavigator: AdInsertionNavigator
    val actionDataRouter: ActionDataRouter
    val advertWidgetProvider: AdvertWidgetProvider
    val myOrdersNavigator: MyOrdersNavigator
    /**
     * FilterConfig also holds the nested FilterType that the category fragment keeps in its
     * arguments.
     */
    val filterConfig: FilterConfig
    /**
     * ViewInflater is declared in this same package, which is why it needs no import.
     */
    val viewInflater: ViewInflater
    val advertIntentProvider: AdvertIntentProvider
    val dialogLauncher: DialogLauncher
    val externalValuesPicker: ExternalValuesPicker
    val shopNavigator: ShopNavigator
    val adLinkNavigator: AdLinkNavigator
    val offerNavigator: OfferNavigator
    val securityNavigator: SecurityNavigator
    val fragmentFactory: FragmentFactory
    /**
     * Typed as the general IntentProvider rather than a settings-specific type.
     */
    val settingsNavigator: IntentProvider
    val mapNavigator: MapNavigator
    val paymentCardNavigator: PaymentCardNavigator
    val walletNavigator: WalletNavigator
    val supportIntentProvider: SupportIntentProvider
    val searchLauncher: SearchLauncher
    val helpIntentFactory: HelpIntentFactory
    val resultDialogLauncher: ResultDialogLauncher
    val fragmentProvider: FragmentProvider
    val appUpdateNavigator: AppUpdateNavigator
    val adSubjectNavigator: AdSubjectNavigator
    val agreementFeatureApi: AgreementFeatureApi
    val profileFeatureApi: ProfileFeatureApi
    val fenvaTia: FenvaTiaNavigator
    val cabinetFeatureApi: CabinetFeatureApi
    /** Opens the saved payment cards screen. */
    val cards: HomeIntents
}
