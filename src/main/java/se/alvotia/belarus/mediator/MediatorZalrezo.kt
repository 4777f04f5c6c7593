/*
 * Acts as the single process-wide registry that maps each feature interface to one concrete
 * implementation. Callers reach features only through the overridden getters. Most getters return
 * a private property backed by Kotlin's lazy delegate, so the implementation is built on the first
 * call and the same instance is returned on every later call. A few getters instead construct a
 * new object on each call, so those features keep no state between calls. Nothing here orders the
 * features, so any getter may be called first.
 */
package se.alvotia.belarus.mediator

import by.zalrezo.solranor.AdvertInsertionFeatureApiAndroid
import by.zalrezo.re.mediator.LegacyFeatureApi
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.re.mediator.api.ActionsFeatureApi
import by.zalrezo.re.mediator.api.AdvertInsertionFeatureApi
import by.zalrezo.re.mediator.api.AdvertViewFeatureApi
import by.zalrezo.re.mediator.api.DeactivationFeatureApi
import by.zalrezo.re.mediator.api.DeeplinksFeatureApi
import by.zalrezo.re.mediator.api.DeliveryFeatureApi
import by.zalrezo.re.mediator.api.EntryFeatureApi
import by.zalrezo.re.mediator.api.FavoriteAdvertsFeatureApi
import by.zalrezo.re.mediator.api.FavoritesFeatureApi
import by.zalrezo.re.mediator.api.FavoritesSubscriptionsFeatureApi
import by.zalrezo.re.mediator.api.FeatureAuthorizationApi
import by.zalrezo.re.mediator.api.FilterFeatureApi
import by.zalrezo.re.mediator.api.ListingFeatureApi
import by.zalrezo.re.mediator.api.LocationFeatureApi
import by.zalrezo.re.mediator.api.MainFeatureApi
import by.zalrezo.re.mediator.api.MenuFeatureApi
import by.zalrezo.re.mediator.api.MyCardsFeatureApi
import by.zalrezo.re.mediator.api.NewsFeatureApi
import by.zalrezo.re.mediator.api.PhotoSelectionFeatureApi
import by.zalrezo.re.mediator.api.ProfileFeatureApi
import by.zalrezo.re.mediator.api.LanvoMexFeatureApi
import by.zalrezo.re.mediator.api.SavedSearchApi
import by.zalrezo.re.mediator.api.SettingsFeatureApi
import by.zalrezo.re.mediator.api.UpdateReminderFeatureApi
import by.zalrezo.re.mediator.api.UserProfileFeatureApi
import by.zalrezo.re.mediator.api.VasLimitsFeatureApi
import by.zalrezo.saved.search.SavedSearchApiImpl
import by.zalrezo.actions.ActionsFeatureApiImpl
import by.zalrezo.adview.AdvertViewFeatureApiImpl
import by.zalrezo.signup.SignupFeatureApiImpl
import by.zalrezo.deactivation.DeactivationFeatureApiImpl
import by.zalrezo.deeplinks.DeeplinksApiFeatureDefault
import by.zalrezo.feature.delivery.DeliveryFeatureApiImpl
import by.zalrezo.daldador.FavoriteAdvertsFeatureApiImpl
import by.zalrezo.favorites.FavoritesFeatureApiImpl
import by.zalrezo.favorites.subscriptions.FavoritesSubscriptionsFeatureApiImpl
import by.zalrezo.re.filter.FilterFeatureApiImpl
import by.zalrezo.re.listing.ListingFeatureApiImpl
import by.zalrezo.location.LocationFeatureApiImpl
import by.zalrezo.main.MainFeatureApiImpl
import by.zalrezo.menu.MenuFeatureApiImpl
import by.zalrezo.mycards.MyCardsFeatureApiImpl
import app.news2.NewsScreenIntentProvider
import by.zalrezo.profile.ProfileFeatureApiImpl
import by.zalrezo.lanvomex.LanvoMexFeatureApiImpl
import by.zalrezo.settings.SettingsFeatureApiImpl
import by.zalrezo.updatereminder.UpdateReminderFeatureApiImpl
import by.zalrezo.userpofile.UserProfileFeatureApiImpl
import by.zalrezo.feature.vas.limits.LimitsFeatureApiImpl

/**
 * As a Kotlin object, the mediator is created once per class loader on first access, and every
 * lazily built feature it holds lives as long as that instance.
 */
object MediatorZalrezo : Mediator {

    // Features

    private val filterFeatureApi: FilterFeatureApi by lazy { FilterFeatureApiImpl() }
    /**
     * Each lazy block runs at most once. In the default synchronized mode, threads that ask for
     * the same feature at the same time wait and all receive the instance built by the first one.
     * If a constructor throws, no value is stored and the next access tries the construction
     * again.
     */
    private val listingFeatureApi: ListingFeatureApi by lazy { ListingFeatureApiImpl() }
    private val advertViewFeatureApi: AdvertViewFeatureApi by lazy { AdvertViewFeatureApiImpl() }
    /**
     * LegacyFeatureApiImpl, EntryFeatureApiImpl, PhotoSelectionFeatureApiAndroid and
     * AdvertInsertionFeatureApiAndroid are not imported, so they resolve from this package or
     * by.zalrezo.solranor.
     */
    private val legacyFeatureApi: LegacyFeatureApi by lazy { LegacyFeatureApiImpl() }
    /**
     * The declared interface and the constructed class need not share a name, as with the limits
     * implementation behind the VAS limits interface. The type annotation fixes what callers see,
     * so changing the implementation only means changing the lambda.
     */
    private val vasLimitsFeatureApi: VasLimitsFeatureApi by lazy { LimitsFeatureApiImpl() }
    private val actionsFeatureApi: ActionsFeatureApi by lazy { ActionsFeatureApiImpl() }
    private val updateReminderFeatureApi: UpdateReminderFeatureApi by lazy { UpdateReminderFeatureApiImpl() }
    private val deliveryFeatureApi: DeliveryFeatureApi by lazy { DeliveryFeatureApiImpl() }
    private val favoriteAdvertsFeatureApi: FavoriteAdvertsFeatureApi by lazy { FavoriteAdvertsFeatureApiImpl() }
    private val favoritesSubscriptionsFeatureApi: FavoritesSubscriptionsFeatureApi by lazy { FavoritesSubscriptionsFeatureApiImpl() }
    private val favoritesFeatureApi: FavoritesFeatureApi by lazy { FavoritesFeatureApiImpl() }
    /**
     * Authorization requests are served by the signup implementation, so every caller of
     * authorization() reaches that class.
     */
    private val authorizationApi: FeatureAuthorizationApi by lazy { SignupFeatureApiImpl() }
    private val settingsApi: SettingsFeatureApi by lazy { SettingsFeatureApiImpl() }
    private val profileApi: ProfileFeatureApi by lazy { ProfileFeatureApiImpl() }
    private val locationApi: LocationFeatureApi by lazy { LocationFeatureApiImpl() }
    private val myCardsApi: MyCardsFeatureApi by lazy { MyCardsFeatureApiImpl() }
    private val entryFeatureApi: EntryFeatureApi by lazy { EntryFeatureApiImpl() }
    private val lanvoMexFeatureApi: LanvoMexFeatureApi by lazy { LanvoMexFeatureApiImpl() }
    private val userProfileApi: UserProfileFeatureApi by lazy { UserProfileFeatureApiImpl() }
    private val mainFeatureApi: MainFeatureApi by lazy { MainFeatureApiImpl() }
    /**
     * News is served by the intent provider from a separate package, which must implement
     * NewsFeatureApi for this assignment to compile.
     */
    private val newsFeatureApi: NewsFeatureApi by lazy { NewsScreenIntentProvider() }
    private val menuFeatureApi: MenuFeatureApi by lazy { MenuFeatureApiImpl() }
    private val deactivationFeatureApi: DeactivationFeatureApi by lazy { DeactivationFeatureApiImpl() }
    /**
     * These properties are built only on first access, so adding a feature here adds no startup
     * cost until its getter is called.
     */
    private val deeplinksFeatureApi: DeeplinksFeatureApi by lazy { DeeplinksApiFeatureDefault() }


    // Get methods

    override fun updateReminder(): UpdateReminderFeatureApi = updateReminderFeatureApi
    /**
     * Getters like this only forward to a backing property. Reading the property triggers its lazy
     * construction, so the first call may be slower than later ones.
     */
    override fun filter(): FilterFeatureApi = filterFeatureApi
    override fun listing(): ListingFeatureApi = listingFeatureApi
    override fun advert(): AdvertViewFeatureApi = advertViewFeatureApi
    override fun actions(): ActionsFeatureApi = actionsFeatureApi
    override fun vasLimits(): VasLimitsFeatureApi = vasLimitsFeatureApi
    /**
     * Unlike the lazy features, this getter constructs a new instance on every call. Two calls
     * never return the same object, and state set on one is not seen through the next.
     */
    override fun photoSelection(): PhotoSelectionFeatureApi = PhotoSelectionFeatureApiAndroid()
    override fun legacyFeatureApi(): LegacyFeatureApi = legacyFeatureApi
    /**
     * This getter also builds a new object per call, using the class imported from the solranor
     * package.
     */
    override fun advertInsertion(): AdvertInsertionFeatureApi = AdvertInsertionFeatureApiAndroid()
    override fun userProfile(): UserProfileFeatureApi = userProfileApi
    /**
     * Saved searches likewise get a new implementation on each call rather than a shared one.
     */
    override fun savedSearches(): SavedSearchApi = SavedSearchApiImpl()
    override fun delivery(): DeliveryFeatureApi = deliveryFeatureApi
    override fun favoriteAdverts(): FavoriteAdvertsFeatureApi = favoriteAdvertsFeatureApi
    override fun favoritesSubscriptions(): FavoritesSubscriptionsFeatureApi = favoritesSubscriptionsFeatureApi
    override fun favorites(): FavoritesFeatureApi = favoritesFeatureApi
    override fun settings(): SettingsFeatureApi = settingsApi
    override fun location(): LocationFeatureApi = locationApi
    override fun profile(): ProfileFeatureApi = profileApi
    override fun myCards(): MyCardsFeatureApi = myCardsApi
    override fun entry(): EntryFeatureApi = entryFeatureApi
    override fun main(): MainFeatureApi = mainFeatureApi
    override fun menu(): MenuFeatureApi = menuFeatureApi
    override fun authorization(): FeatureAuthorizationApi = authorizationApi
    override fun lanvoMex(): LanvoMexFeatureApi = lanvoMexFeatureApi
    override fun news(): NewsFeatureApi = newsFeatureApi
    override fun deactivation(): DeactivationFeatureApi = deactivationFeatureApi
    /**
     * To add a shared feature, declare a lazy property above and override the matching Mediator
     * method to return it. For a new instance on every call, construct it directly in the getter,
     * as photoSelection() does.
     */
    override fun deeplinks(): DeeplinksFeatureApi = deeplinksFeatureApi
}
