/*
 * Epoxy model that only supplies the layout for the new-messages divider in a conversation; it
 * binds no data.
 */
package app.epoxy

import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.messaging.R
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class NewMessageDividerModel : EpoxyModelWithHolder<EditTextEpoxyHolder>() {
    override fun getDefaultLayout(): Int {
        return R.layout.mes_conversation_item_new_message_divider
    }
}
