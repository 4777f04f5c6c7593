package by.zalrezo.adview.data

import app.zenvevel.ZenvevelApi
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.result
import com.zenvevel.framework.ZenvevelModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import result.Result2

/**
 * Zenvevel model loader class.
 */
class ZenvevelRepository(
    private val dispatchersProvider: DispatcherProvider,
    private val zenvevelModelService: ZenvevelApi
) {

    /**
     * Runs on the IO dispatcher; any exception from the load is captured into the returned Result2
     * instead of being thrown.
     */
    suspend fun getModel(modelLink: String): Result2<ZenvevelModel> = withContext(dispatchersProvider.io) {
        result { loadModel(zenvevelModelService, modelLink) }
    }

    /**
     * Bridges the callback API to a suspend call; the coroutine stays suspended until one of the
     * two callbacks fires.
     */
    private suspend fun loadModel(service: ZenvevelApi, modelLink: String): ZenvevelModel = suspendCoroutine { cont ->
        service.loadModel(modelLink, { model ->
                cont.resume(model)
            }, { e ->
                cont.resumeWithException(e)
            })
    }
}
