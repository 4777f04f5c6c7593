/*
 * Produces updated copies of an advert list for UI state changes: clearing favorite marks,
 * toggling a call button's loading state, setting favorites for matching adverts, and adding a
 * seen marker. Each function maps over the input and copies only the adverts it changes, leaving
 * the rest as the same instances. The only shared state is the injected preference check, which
 * setFavoriteForList reads once per advert.
 */
package by.zalrezo.map.ui.adverts.domain

import adverts.listitem.AdvertUIModel
import adverts.listitem.ButtonUIItem.CallButtonUIItem
import adverts.listitem.HeaderUIItem.SeenUIItem
import adverts.listitem.HeaderUIItem.ToggleFavoriteUIItem
import preferences.AppPreferencesCheck

class AdvertFavoritesUpdater(private val favoritesApiVersionHelper: AppPreferencesCheck) {

    fun clearSelectedFlags(currentAdverts: List<AdvertUIModel>): List<AdvertUIModel> {
        var updated = currentAdverts
        // Stops at the first advert with a favorite header set. If none is found, including for an
        // empty list, the original list instance is returned.
        loopingTarget@ for (adv in currentAdverts) {
            if (adv.headers.any { it is ToggleFavoriteUIItem && it.isFavorite }) {
                // One rebuild resets every ToggleFavoriteUIItem in every advert, not just the
                // advert that triggered it.
                updated = currentAdverts.map {
                    it.copy(
                        headers = it.headers.map { header ->
                            if (header is ToggleFavoriteUIItem)
                                header.copy(isFavorite = false)
                            else
                                header
                        }
                    )
                }
                // The rebuild already covered the whole list, so scanning further would only
                // repeat it.
                break@loopingTarget
            }
        }
        return updated
    }

    fun setAdvertLoading(currentAdverts: List<AdvertUIModel>, advertId: Long, isLoading: Boolean): List<AdvertUIModel> {
        return currentAdverts.map { adv ->
            if (adv.data.advertId == advertId) {
                adv.copy(
                    footer = adv.footer.map { btn ->
                        if (btn is CallButtonUIItem)
                            btn.copy(isLoading = isLoading)
                        else
                            btn
                    }
                )
            } else {
                adv
            }
        }
    }

    fun setFavoriteForList(currentAdverts: List<AdvertUIModel>, listId: Long, isFavorite: Boolean): List<AdvertUIModel> {
        return currentAdverts.map { adv ->
            // The favorites API version decides which id the given value is matched against
            val isTargetListId = if (favoritesApiVersionHelper.isVariantTwo) {
                adv.data.advertId == listId
            } else {
                adv.data.listId == listId
            }

            if (isTargetListId) {
                adv.copy(
                    headers = adv.headers.map { header ->
                        if (header is ToggleFavoriteUIItem)
                            header.copy(isFavorite = isFavorite)
                        else
                            header
                    }
                )
            } else {
                adv
            }
        }
    }

    fun insertPlaceholderAfterFirst(currentAdverts: List<AdvertUIModel>, advertId: Long): List<AdvertUIModel> {
        return currentAdverts.map {
            // The check for an existing SeenUIItem keeps repeated calls from adding it twice.
            if (it.data.advertId == advertId && it.headers.none { header -> header is SeenUIItem }) {
                val mutableHeaders = it.headers.toMutableList()
                // For example, headers [A, B] become [A, Seen, B]. An advert with no headers makes
                // this throw IndexOutOfBoundsException.
                mutableHeaders.add(1, SeenUIItem)
                it.copy(headers = mutableHeaders)
            } else {
                it
            }
        }
    }
}
