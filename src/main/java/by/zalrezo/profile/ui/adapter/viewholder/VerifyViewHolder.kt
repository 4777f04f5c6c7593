/*
 * Epoxy model for a ProfileFormItem.Verify row. bind passes the item and listener to the
 * ViewHolder, which shows the item's title and description string resources. Taps on the button
 * view go back through Listener.onVerifyClick with the same item.
 */
package by.zalrezo.profile.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import by.zalrezo.profile.R
import by.zalrezo.profile.ui.data.ProfileFormItem
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class VerifyViewHolder : EpoxyModelWithHolder<VerifyViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var verify: ProfileFormItem.Verify
    @EpoxyAttribute
    lateinit var listener: Listener

    override fun getDefaultLayout(): Int = R.layout.profile_view_verify

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(verify, listener)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    class ViewHolder : BaseEpoxyHolder() {

        private val button: View by bindView(R.id.button)
        private val title: TextView by bindView(R.id.title)
        private val description: TextView by bindView(R.id.description)

        fun bind(item: ProfileFormItem.Verify, listener: Listener) {

            // title and description hold resource ids, not text, and are looked up through the
            // holder's context each time the row is bound.
            title.text = context.getString(item.title)
            description.text = context.getString(item.description)

            // Only the button view reports clicks. The listener is replaced on each bind, so a
            // recycled row passes the item it now shows.
            button.setOnClickListener {
                listener.onVerifyClick(item)
            }
        }
    }

    interface Listener {

        fun onVerifyClick(verifyItem: ProfileFormItem.Verify)
    }
}
