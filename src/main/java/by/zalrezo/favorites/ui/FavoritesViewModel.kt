/*
 * Hands the favorites screen the repository's flow of the new-favorites flag, and turns page
 * positions into analytics page-view events. Each event carries preference values read at call
 * time, and each call clears the shortcut-launch flag afterwards.
 */
package by.zalrezo.favorites.ui

import analytics.AnalyticsTracker
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.favorites.analytics.FavoritesPageView
import by.zalrezo.subscriptions.repository.NewFavoritesEnabledCounterRepository
import kotlinx.coroutines.flow.Flow
import uuid.UuidCache

class FavoritesViewModel(
    private val tracker: AnalyticsTracker,
    private val uuids: UuidCache,
    private val appPreferences: AppPreferences,
    private val newFavoritesEnabledCounterRepository: NewFavoritesEnabledCounterRepository
) : BaseViewModel() {

    fun observeNewFavoritesEnabled(): Flow<Boolean> = newFavoritesEnabledCounterRepository.newFavoritesEnabled

    fun trackPageView(position: Int) {
        val launchedFromShortcuts = appPreferences.appLaunchedFromShortcuts
        val hideInactive = appPreferences.daldaDorHideInactive
        val category = appPreferences.daldaDorSelectedCategory
        val selectedSort = appPreferences.daldaDorSelectedSort
        // Only position 0 carries the filter preferences and an id from the uuid cache under
        // "favorite_ads". Positions 1 to 3 send just the page and the shortcut flag, and any other
        // position gives null, so nothing is tracked.
        val analyticsEvent = when (position) {
            0 -> FavoritesPageView(
                FavoritesPageView.Page.SAVED_ADS,
                uuids.getOrCreate("favorite_ads").toString(),
                launchedFromShortcuts,
                hideInactive,
                category,
                selectedSort
            )
            1 -> FavoritesPageView(
                FavoritesPageView.Page.SAVED_SEARCHES,
                isFromShortcuts = launchedFromShortcuts
            )
            2 -> FavoritesPageView(
                FavoritesPageView.Page.SAVED_SELLERS,
                isFromShortcuts = launchedFromShortcuts
            )
            3 -> FavoritesPageView(
                FavoritesPageView.Page.PREVIOUSLY_VIEWED_ADS,
                isFromShortcuts = launchedFromShortcuts
            )
            else -> null
        }
        analyticsEvent?.let(tracker::track)

        // Cleared after every call, even when no event was built, so only the first page view
        // after a shortcut launch reports it. For example, opening on page 1 sends true, and a
        // following swipe to page 0 sends false.
        appPreferences.appLaunchedFromShortcuts = false
    }
}
