/*
 * Converts an optional photos response into listing photo data, with preview and full-size values
 * kept as two parallel lists in the same image order.
 */
package feedbacks.mapping

import by.zalrezo.feedbacks.backend.model.images.FeedbacksPhotosResponse
import feedback.FeedbacksListingPhotosData

class FeedbackPhotosDataFormatter {
    fun formatPhotos(
        data: FeedbacksPhotosResponse?,
    ): FeedbacksListingPhotosData {
        // A null response returns the default-constructed photo data instead of failing.
        if (data == null) {
            return FeedbacksListingPhotosData()
        }
        return FeedbacksListingPhotosData(
            itemsCount = data.count,
            previewPhotos = data.images.map { it.image.preview },
            fullPhotos = data.images.map { it.image.fullSize }
        )
    }
}
