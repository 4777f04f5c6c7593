package by.zalrezo.feedbacks.data

import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.feedbacks.backend.FeedbacksPhotosApi
import by.zalrezo.feedbacks.backend.model.images.FeedbacksPhotosResponse
import app.result.valueOrNull

class FeedbackPhotosRepository(private val api: FeedbacksPhotosApi) {

    /**
     * Returns null both for backend errors and when the call yields no value, so callers cannot
     * tell the two apart.
     */
    suspend fun getPhotosByAdIdNew(adId: Long, offset: Int, limit: Int): FeedbacksPhotosResponse? {
        val result = api.adPhotos(adId, offset, limit)
        // A ZalrezoBackendException failure is dropped here, without being logged or rethrown.
        return if (result.exceptionOrNull() is ZalrezoBackendException) {
            null
        } else {
            val photosResponse = result.valueOrNull()

            // The exception is only built here, not thrown; a missing response still yields null
            if (photosResponse == null) {
                ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
            }
            photosResponse
        }
    }
}
