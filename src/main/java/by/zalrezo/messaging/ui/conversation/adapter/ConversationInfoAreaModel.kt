/*
 * Epoxy model for the conversation info-area row. bind hands the item and listener to the holder,
 * which paints the bubble background, fills header, text, subtext and button from the
 * InfoAreaItem, and routes button taps to the listener. Both attributes are lateinit, so they must
 * be set before bind runs.
 */
package by.zalrezo.messaging.ui.conversation.adapter

import android.view.View
import android.widget.Button
import android.widget.TextView
import messaging.bubbles.ColoredBubbleDrawable
import by.zalrezo.core.android.ktx.setTextOrHide
import by.zalrezo.messaging.R
import by.zalrezo.messaging.ui.conversation.data.ConversationItem
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.InfoAreaItem
import by.zalrezo.re.ui.R as ReR
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

@EpoxyModelClass
abstract class ConversationInfoAreaModel :
        EpoxyModelWithHolder<ConversationInfoAreaModel.ConversationInfoAreaHolder>() {
    @EpoxyAttribute
    lateinit var item: InfoAreaItem

    @EpoxyAttribute
    lateinit var listener: ConversationInfoAreaListener

    override fun getDefaultLayout(): Int = R.layout.mes_conversation_item_info_area

    /**
     * super.bind runs first; then the holder fills its views from the current item.
     */
    override fun bind(holder: ConversationInfoAreaHolder) {
        super.bind(holder)
        holder.bindInfo(item, listener)
    }

    class ConversationInfoAreaHolder : BaseEpoxyHolder() {
        val header by bindView<TextView>(R.id.header)
        private val text by bindView<TextView>(R.id.text)
        val subText by bindView<TextView>(R.id.subtext)
        val button by bindView<Button>(R.id.button)
        val message by bindView<View>(R.id.message)

        fun bindInfo(item: InfoAreaItem, listener: ConversationInfoAreaListener) {
            // A new ColoredBubbleDrawable is made on each bind, always with the TOP location and
            // the light green color, whatever the item.
            message.background = ColoredBubbleDrawable(
                    context,
                    ConversationItem.MessageContent.ContentLocation.TOP,
                    ReR.color.light_zalrezo_green
            )
            header.setTextOrHide(item.header)
            text.setTextOrHide(item.text)
            button.setTextOrHide(item.buttonText)
            subText.setTextOrHide(item.subText)
            // The click listener is replaced on every bind, so a reused holder reports the item it
            // now shows, not an earlier one.
            button.setOnClickListener {
                listener.onItemClicked(item)
            }
        }
    }

    /**
     * Declared as a fun interface, so a lambda can serve as the listener.
     */
    fun interface ConversationInfoAreaListener {
        fun onItemClicked(item: InfoAreaItem)
    }
}
