/*
 * Bridges the interactor's counters flow to the view model by reducing each Counters value to
 * hasNewAds(). The result is posted to newFavoritesSubscriptionNotifications, and postValue lets
 * emission happen off the main thread.
 */
package by.zalrezo.favorites.ui

import kotlinx.coroutines.flow.FlowCollector
import op.NewAdsFollowingsInteractor

class NotificationsCollector(val vm: FavoritesVM) : FlowCollector<NewAdsFollowingsInteractor.Counters> {
    override suspend fun emit(notification: NewAdsFollowingsInteractor.Counters) {
        postNotificationState(notification)
    }

    private suspend fun postNotificationState(counters: NewAdsFollowingsInteractor.Counters) {
        vm.newFavoritesSubscriptionNotifications.postValue(counters.hasNewAds())
    }
}
