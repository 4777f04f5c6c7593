/*
 * Draws a rectangular bubble in the message_bubble colour, with corner radii taken from a
 * provider, by default the mirrored variant built from the warning flags.
 */
package messaging.bubbles

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat as ContextResources
import by.zalrezo.messaging.ui.conversation.data.ConversationItem
import by.zalrezo.messaging.ui.conversation.view.CornerRadiiProvider
import by.zalrezo.messaging.ui.conversation.view.MessageCornerRadiiMirrored
import by.zalrezo.re.ui.R

internal class MessageBubbleDrawable(
    private val context: Context,
    val location: ConversationItem.MessageContent.ContentLocation?,
    warningAvailable: Boolean = false,
    isWarning: Boolean = false,
    private val cornerRadiusProvider: CornerRadiiProvider = MessageCornerRadiiMirrored(warningAvailable = warningAvailable, isWarning = isWarning)
) : GradientDrawable() {

    init {
        setColor(ContextResources.getColor(context, R.color.message_bubble))
        applyCornersAndShape()
    }

    private fun applyCornersAndShape() {
        // The shape is fixed at construction: location and the provider are read once here, and
        // the warning flags serve only to build the default provider.
        cornerRadii = cornerRadiusProvider.cornerRadii(location)
        shape = RECTANGLE
    }
}
