/*
 * Maps an update-reminder plate state to its analytics element type.
 */
package app.updatereminder

import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.mediator.widget.UpdateReminderPlateWidget

fun UpdateReminderPlateWidget.State.toElementType(): RudderObject.ElementType? {
    // Only RED and YELLOW have an element type; any other state yields null.
    return when (this) {
        UpdateReminderPlateWidget.State.RED -> RudderObject.ElementType.UPDATE_BLOCK_RED
        UpdateReminderPlateWidget.State.YELLOW -> RudderObject.ElementType.UPDATE_BLOCK_YELLOW
        else -> null
    }
}
