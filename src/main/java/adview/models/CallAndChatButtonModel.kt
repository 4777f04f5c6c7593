/*
 * Shows a call button and a chat button, each shown or removed by its flag in CallAndChatData, and
 * forwards their clicks to a CallAndChatListener. Both attributes are lateinit and must be set
 * before bind, which hands them to the holder.
 */
package adview.models

import android.view.View
import by.zalrezo.adview.R
import by.zalrezo.re.ui.widget.button.ProgressButton
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

abstract class CallAndChatButtonModel : EpoxyModelWithHolder<CallAndChatButtonModel.CallAndChatHolder>() {
    @EpoxyAttribute @set:JvmName("listener")
    lateinit var listener: CallAndChatListener

    @EpoxyAttribute @set:JvmName("data")
    lateinit var data: CallAndChatData

    override fun getDefaultLayout() = R.layout.adview_call_and_chat_button

    override fun bind(holder: CallAndChatHolder) {
        super.bind(holder)
        holder.bind(data, listener)
    }

    data class CallAndChatData(
        val isCallButtonVisible: Boolean,
        val isChatButtonVisible: Boolean
    )

    class CallAndChatHolder : BaseEpoxyHolder() {
        val bCall: ProgressButton by bindView(R.id.b_adview_call_and_write_button_call)
        val bChat: ProgressButton by bindView(R.id.b_adview_call_and_write_button_chat)

        fun bind(data: CallAndChatData, listener: CallAndChatListener) {
            // GONE rather than INVISIBLE means a hidden button takes no layout space. Both flags
            // are applied on every bind, so a recycled holder never keeps an earlier item's
            // visibility.
            bCall.visibility = if (data.isCallButtonVisible) View.VISIBLE else View.GONE
            bChat.visibility = if (data.isChatButtonVisible) View.VISIBLE else View.GONE

            // Listeners are attached even to hidden buttons, but a GONE view receives no clicks,
            // so they only fire while the button is shown.
            bCall.setOnClickListener { onCallClick(listener, it) }
            bChat.setOnClickListener { onChatClick(listener, it) }
        }

        companion object {
            private fun onCallClick(listener: CallAndChatListener, view: View?) {
                listener.onCallClicked()
            }

            private fun onChatClick(listener: CallAndChatListener, view: View?) {
                listener.onChatClicked()
            }
        }
    }

    interface CallAndChatListener {
        fun onCallClicked()
        fun onChatClicked()
    }
}
