/*
 * Applies the same radius rules as MessageCornerRadii, with the bottom pair swapped. The corner
 * that is squared for TOP and MIDDLE sits at bottom left. The one also squared for
 * FULL_FINISH_GROUP and BOTTOM_FINISH_GROUP sits at bottom right.
 */
package by.zalrezo.messaging.ui.conversation.view

import by.zalrezo.core.android.utils.Android
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.ContentLocation

class MessageCornerRadiiMirrored(
    private val corner: Float = Android.dpToPxInt(8).toFloat(),
    private val warningAvailable: Boolean,
    private val isWarning: Boolean
) : CornerRadiiProvider {

    override fun cornerRadii(location: ContentLocation?): FloatArray {

        // isWarning squares both top corners for every position, including null.
        val topRadius = if (!isWarning) {
            if (location == ContentLocation.TOP || location == ContentLocation.FULL_FINISH_GROUP || location == ContentLocation.FULL) corner else 0f
        } else {
            0f
        }

        val messageRadius = if (warningAvailable) {
            0f
        } else {
            if(location == ContentLocation.TOP || location == ContentLocation.MIDDLE) 0f else corner
        }

        val bottomRadius = if (warningAvailable) {
            0f
        } else {
            if (
                location == ContentLocation.TOP
                || location == ContentLocation.FULL_FINISH_GROUP
                || location == ContentLocation.MIDDLE
                || location == ContentLocation.BOTTOM_FINISH_GROUP
            ) {
                0f
            } else {
                corner
            }
        }

        // Example with both flags false and BOTTOM_FINISH_GROUP: top 0, bottom right 0, bottom
        // left corner. With warningAvailable, both bottom values are 0 whatever the position.
        return floatArrayOf(
            /*top left*/topRadius, topRadius,
            /*top right*/topRadius, topRadius,
            /*bottom right*/bottomRadius, bottomRadius,
            /*bottom left*/messageRadius, messageRadius
        )
    }
}
