/*
 * Events that change how a listed advert is shown: favorite toggles, seen marks and logout.
 */
package by.zalrezo.map.ui.adverts.domain

sealed class AdvertEvent {
    data class FavoriteStateChanged(val listId: Long, val isFavorite: Boolean) : AdvertEvent()
    data object UserLoggedOut : AdvertEvent()
    data class SeenStateChanged(val advertId: Long) : AdvertEvent()
}
