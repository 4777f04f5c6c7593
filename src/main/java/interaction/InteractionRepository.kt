package interaction

import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.searchapi.backend.entity.Advert
import kotlinx.coroutines.flow.Flow

/**
 * The user's interactions with adverts, provided by the app graph to the ad view's advert
 * repository, which merges these streams into the advert's state.
 */
interface InteractionRepository {

    /** Whether the advert is in the user's favourites; emits again on each change. */
    fun observeFavorite(advert: AdvertAV): Flow<Boolean>

    /** The time the user last watched the advert; emits again when the history changes. */
    fun observeHistory(advert: AdvertAV): Flow<Long>

    /** Whether the user already has a conversation on the advert. */
    fun observeChat(advert: AdvertAV): Flow<Boolean>

    /** The advert's view count. */
    fun observeAdvertViews(advert: Advert): Flow<Int>
}
