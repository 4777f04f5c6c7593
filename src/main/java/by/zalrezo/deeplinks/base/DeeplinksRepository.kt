package by.zalrezo.deeplinks.base

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.ktx.networkResult
import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.sharedmodels.entity.deeplinks.Link
import result.Result2

class DeeplinksRepository(
    private val dispatchers: DispatcherProvider,
    private val api: DeeplinksApi
) {

    /**
     * Runs on the background dispatcher and hands the outcome back as a Result2; an error answer becomes the
     * BackendException of its code (DPLNK001 for a link the backend can't map, which DeeplinksVM reads).
     */
    suspend fun getAction(link: Link): Result2<ActionData?> = networkResult(dispatchers.io) {
        api.getAction(link).actionData
    }

    /**
     * A null url is still sent, as an empty link.
     */
    suspend fun getActionByUrl(link: String?): Result2<ActionData?> =
        getAction(Link(link ?: ""))
}
