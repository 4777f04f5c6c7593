/*
 * Declares the single access point for the feature contracts in this package: each method returns
 * one feature API, and navigation then goes through that API's Intent or Fragment builders.
 * Twenty-seven accessors are declared, one per feature, and legacyFeatureApi points at the older
 * catch-all contract. The interface does not promise that repeated calls return the same instance,
 * so callers should not rely on state kept inside a returned API.
 */
package by.zalrezo.re.mediator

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

interface Mediator {
    fun entry(): EntryFeatureApi
    fun authorization(): FeatureAuthorizationApi
    fun listing(): ListingFeatureApi
    fun filter(): FilterFeatureApi
    fun advert(): AdvertViewFeatureApi
    fun advertInsertion(): AdvertInsertionFeatureApi
    fun favoriteAdverts(): FavoriteAdvertsFeatureApi
    /**
     * favorites() and favoriteAdverts() are separate accessors, and FavoritesFeatureApi also
     * offers an adverts tab Fragment of its own.
     */
    fun favorites(): FavoritesFeatureApi
    fun favoritesSubscriptions(): FavoritesSubscriptionsFeatureApi
    fun profile(): ProfileFeatureApi
    fun main(): MainFeatureApi
    fun menu(): MenuFeatureApi
    fun location(): LocationFeatureApi
    fun settings(): SettingsFeatureApi
    fun myCards(): MyCardsFeatureApi
    fun news(): NewsFeatureApi
    fun actions(): ActionsFeatureApi
    fun updateReminder(): UpdateReminderFeatureApi
    fun vasLimits(): VasLimitsFeatureApi
    fun lanvoMex(): LanvoMexFeatureApi
    fun photoSelection(): PhotoSelectionFeatureApi
    fun delivery(): DeliveryFeatureApi
    fun savedSearches(): SavedSearchApi
    fun userProfile(): UserProfileFeatureApi
    fun deeplinks(): DeeplinksFeatureApi
    fun deactivation(): DeactivationFeatureApi
    /**
     * This is the only accessor whose return type lives in the mediator package itself rather than
     * in mediator.api.
     */
    fun legacyFeatureApi(): LegacyFeatureApi
}
