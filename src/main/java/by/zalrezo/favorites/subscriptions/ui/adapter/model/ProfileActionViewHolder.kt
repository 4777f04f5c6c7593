/*
 * Renders a single button row that reports its profileId to a Listener when tapped. The model
 * hands both attributes to the holder on each bind, and the holder then replaces the button's
 * click listener.
 */
package by.zalrezo.favorites.subscriptions.ui.adapter.model

import android.view.View
import by.zalrezo.favorites.subscriptions.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class ProfileActionViewHolder : EpoxyModelWithHolder<ProfileActionViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var listener: Listener

    @EpoxyAttribute
    var profileId: Long = -1

    override fun getDefaultLayout(): Int = R.layout.fs_profile_action

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(profileId, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {
        val button: View by bindView(R.id.button)
        fun bind(profileId: Long, listener: Listener) {
            button.setOnClickListener { listener.onProfileActionClick(profileId) }
        }
    }

    interface Listener {
        fun onProfileActionClick(profileId: Long)
    }
}
