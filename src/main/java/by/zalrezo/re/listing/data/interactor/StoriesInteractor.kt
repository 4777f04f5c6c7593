/*
 * Loads stories for an optional parent id from StoriesApi and keeps only those whose action data
 * the feature provider's action router can handle. getStories returns a cold flow: each collection
 * makes one API call on the io dispatcher and emits one Stories value. If that fails, it logs the
 * error and emits the same parent id with an empty list.
 */
package by.zalrezo.re.listing.data.interactor

import logging.ErrorLogger
import app.mediator.FeatureProvider
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.listing.backend.StoriesApi
import by.zalrezo.re.listing.backend.entity.Story
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StoriesInteractor(
    private val storiesApi: StoriesApi,
    private val mediator: FeatureProvider,
    private val dispatchers: DispatcherProvider,
) {
    data class Stories(
        val parentId: Long?,
        val items: List<Story>
    )

    fun getStories(parentId: Long?): Flow<Stories> {
        return flow {
            emit(
                Stories(
                    parentId,
                    storiesApi.loadStories(parentId).stories.filter { isStoryAllowed(it) }
                )
            )
        }
            .catch {
                ErrorLogger.log("StoriesInteractor -> e:$it")
                emit(
                    Stories(
                        parentId,
                        listOf()
                    )
                )
            }
            .flowOn(dispatchers.io)
    }

    /**
     * A story whose action no router can handle is dropped rather than shown.
     */
    private fun isStoryAllowed(story: Story): Boolean {
        return mediator.actionDataRouter.canHandle(story.actionData)
    }
}
