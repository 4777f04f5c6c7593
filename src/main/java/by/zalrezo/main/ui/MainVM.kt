package by.zalrezo.main.ui

import app.news4.AppNewsProvider
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.feature.toggles.entities.appnews.AppNews
import by.zalrezo.messaging.base.data.UnreadCountSource
import by.zalrezo.subscriptions.repository.NewFavoritesEnabledCounterRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * State of the main screen: the tab badges (unread messages, profile, new favorites) and the
 * in-app news to show over the tabs.
 */
class MainVM(
    private val appNewsProvider: AppNewsProvider,
    unreadCountSource: UnreadCountSource,
    newFavoritesEnabledCounterRepository: NewFavoritesEnabledCounterRepository,
) : BaseViewModel() {

    private val profileBadgeCounter = MutableStateFlow(0)

    val appNewsFlow = MutableSharedFlow<AppNews>(extraBufferCapacity = 1)

    /**
     * The badge text of the messages tab; empty while nothing is unread.
     */
    val unreadMessagesCounterFlow: Flow<String> = unreadCountSource.observeUnreadCount()
        .map { count -> if (count > 0) count.toString() else "" }

    val profileBadgeFlow: Flow<Boolean> = profileBadgeCounter.map { it > 0 }

    val newFavoritesEnabled: Flow<Boolean> = newFavoritesEnabledCounterRepository.newFavoritesEnabled

    /**
     * Called once the screen collects the flows above. The promo blocks of this version are loaded by the menu
     * itself (MenuPromoRepository), so nothing is prepared here.
     */
    fun init() {
    }

    fun checkAppNews() {
        if (appNewsProvider.hasNewsToShow()) {
            appNewsProvider.getNewsToShow()?.let { appNewsFlow.tryEmit(it) }
        }
    }

    fun incrementProfileBadgeCounter() {
        profileBadgeCounter.update { it + 1 }
    }

    /**
     * Opening the profile shows what the badge pointed at, so the badge is cleared.
     */
    fun onProfileMenuClicked() {
        profileBadgeCounter.value = 0
    }
}
