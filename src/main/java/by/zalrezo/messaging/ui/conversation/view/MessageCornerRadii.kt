/*
 * Computes corner radii for message content. The top pair is rounded only for TOP,
 * FULL_FINISH_GROUP or FULL, and the two bottom corners are decided separately by position.
 * isWarning squares the top corners, and warningAvailable squares both bottom corners.
 */
package by.zalrezo.messaging.ui.conversation.view

import by.zalrezo.core.android.utils.Android
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.ContentLocation

class MessageCornerRadii(
    private val corner: Float = Android.dpToPxInt(8).toFloat(),
    private val warningAvailable: Boolean,
    private val isWarning: Boolean
) : CornerRadiiProvider {

    override fun cornerRadii(location: ContentLocation?): FloatArray {

        val topRadius = if (!isWarning) {
            if (location == ContentLocation.TOP || location == ContentLocation.FULL_FINISH_GROUP || location == ContentLocation.FULL) corner else 0f
        } else {
            0f
        }

        val messageRadius = if (warningAvailable) {
            0f
        } else {
            if (location == ContentLocation.TOP || location == ContentLocation.MIDDLE) 0f else corner
        }

        val bottomRadius = if (warningAvailable) {
            0f
        } else {
            // BOTTOM_FINISH_GROUP squares this bottom left corner while the bottom right one stays
            // rounded, since the message radius check does not list it.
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

        // Each corner takes an x and y radius pair. Example with both flags false: TOP gives
        // corner on both top corners and 0 below, and FULL rounds all four. A null location
        // matches no position, so only the bottom pair is rounded.
        return floatArrayOf(
            /*top left*/topRadius, topRadius,
            /*top right*/topRadius, topRadius,
            /*bottom right*/messageRadius, messageRadius,
            /*bottom left*/bottomRadius, bottomRadius
        )
    }
}
