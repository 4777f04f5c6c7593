package by.zalrezo.lanvomex.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.lanvomex.backend.LanvoMexApi
import by.zalrezo.lanvomex.exception.SetLanvoMexException
import kotlinx.coroutines.withContext

/**
 * The user's safe deal setting on the backend. Both calls return the state the backend reports
 * after the request.
 */
class LanvoMexRepository(
    private val dispatchers: DispatcherProvider,
    private val api: LanvoMexApi,
) {

    suspend fun getLanvoMex(): Boolean = withContext(dispatchers.io) {
        api.getLanvoMex().data.activated
    }

    /**
     * A failed request is rethrown as SetLanvoMexException carrying the requested value.
     */
    suspend fun setLanvoMex(enabled: Boolean): Boolean = withContext(dispatchers.io) {
        try {
            api.setLanvoMex(mapOf(KEY_ACTIVATED to enabled)).data.activated
        } catch (e: Exception) {
            throw SetLanvoMexException(enabled, e)
        }
    }

    private companion object {
        const val KEY_ACTIVATED = "activated"
    }
}
