package interaction

import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.messaging.base.data.conversation.ConversationsRepository
import by.zalrezo.searchapi.backend.entity.Advert
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * The user's interactions with an advert, read from the favourites, the viewed history and the
 * messaging conversations.
 */
class InteractionRepositoryImpl @Inject constructor(
    private val favoritesRepository: FavoritesRepository,
    private val historyRepository: AdvertsHistoryRepository,
    private val conversationsRepository: ConversationsRepository,
) : InteractionRepository {

    override fun observeFavorite(advert: AdvertAV): Flow<Boolean> = flow {
        emit(favoritesRepository.isFavorite(advert.id))
        emitAll(
            // Favourite events carry the advert id or its list id, depending on the favourites API.
            favoritesRepository.observeFavoriteEvents()
                .filter { it.listId == advert.id || it.listId == advert.listId }
                .map { it.isFavorite }
        )
    }

    override fun observeHistory(advert: AdvertAV): Flow<Long> = flow {
        emit(historyRepository.getWatchedTime(advert.id))
        emitAll(
            historyRepository.getChanges()
                .filter { it.advertId == advert.id }
                .map { historyRepository.getWatchedTime(advert.id) }
        )
    }

    override fun observeChat(advert: AdvertAV): Flow<Boolean> = flow {
        emit(conversationsRepository.getCommonConversationByAdId(advert.id) != null)
    }

    /** No source of view counts exists in the app, so nothing is emitted. */
    override fun observeAdvertViews(advert: Advert): Flow<Int> = emptyFlow()
}
