/*
 * Image callbacks for conversation items; the default visibility hook calls showImages past a
 * height threshold.
 */
package app.messaging.ui2

import app.messaging.model.AttachmentItem
import app.messaging.model.MessageData
import app.messaging.ui.MessageActions

interface MessageListener : MessageActions {
    fun showImages(data: List<AttachmentItem.ImageItem>)
    fun onImageSelected(data: List<AttachmentItem.ImageItem>, selected: AttachmentItem.ImageItem, messageData: MessageData)

    fun onImagesVisible(data: List<AttachmentItem.ImageItem>, percentHeight: Float) {
        // A value of 0.1 is ignored, while 0.2 or more calls showImages again on every such
        // report.
        if (percentHeight >= 0.2f) {
            showImages(data)
        }
    }
}
