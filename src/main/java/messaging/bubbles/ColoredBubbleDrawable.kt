/*
 * Draws a rectangular message bubble filled with a colour resource, with corner radii chosen by a
 * provider for the item's place in the conversation.
 */
package messaging.bubbles

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat as ContextResources
import by.zalrezo.messaging.ui.conversation.data.ConversationItem
import by.zalrezo.messaging.ui.conversation.view.CornerRadiiProvider
import by.zalrezo.messaging.ui.conversation.view.MessageCornerRadii
import by.zalrezo.re.ui.R

internal class ColoredBubbleDrawable(
    private val context: Context,
    private val location: ConversationItem.MessageContent.ContentLocation?,
    private val colorResId: Int = R.color.secondary_surface,
    warningAvailable: Boolean = false,
    isWarning: Boolean = false,
    private val cornerRadiusProvider: CornerRadiiProvider = MessageCornerRadii(
        warningAvailable = warningAvailable,
        isWarning = isWarning
    )
) : GradientDrawable() {

    init {
        setColor(ContextResources.getColor(context, colorResId))
        applyBubbleShape()
    }

    private fun applyBubbleShape() {
        shape = RECTANGLE
        // The provider maps a possibly null location to the per-corner radii; by default it is a
        // MessageCornerRadii built from the warning flags, which are used only for that default.
        cornerRadii = cornerRadiusProvider.cornerRadii(location)
    }
}
