/*
 * An Epoxy model that draws one profile row. Its bind passes the profile item and listener, both
 * set as Epoxy attributes, to the nested holder. The holder loads the avatar, fills the email and
 * full name, and sends a click anywhere on the row to the listener. Both lateinit attributes must
 * be set before bind runs, or reading them throws.
 */
package by.zalrezo.menu.ui.adapter.viewholder

import android.widget.ImageView
import android.widget.TextView

import by.zalrezo.menu.R
import by.zalrezo.menu.ui.data.MenuItem
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

abstract class ProfileViewHolder : EpoxyModelWithHolder<ProfileViewHolder.ViewHolder>() {

    interface Listener {
        fun onProfileClick(prfoileItem: MenuItem.Profile)
    }

    @EpoxyAttribute
    lateinit var profileItem: MenuItem.Profile

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(profileItem, listener)
    }

    override fun getDefaultLayout(): Int = R.layout.menu_view_profile

    class ViewHolder : BaseEpoxyHolder() {

        private val avatar: ImageView by bindView(R.id.avatar)
        private val email: TextView by bindView(R.id.email)
        private val fullName: TextView by bindView(R.id.fullname)

        fun bind(profileItem: MenuItem.Profile, listener: Listener) {
            // Glide shows the placeholder until the avatar loads, circle-crops the result and
            // fades it in over 100 ms.
            Glide.with(avatar)
                .load(profileItem.avatar)
                .apply(
                    RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.menu_ic_avatar_placeholder)
                )
                .transition(DrawableTransitionOptions.withCrossFade(100))
                .into(avatar)

            email.text = profileItem.email
            fullName.text = profileItem.fullName

            // The click handler is replaced on each bind, so a recycled row reports the item it
            // shows now, not an earlier one.
            itemView.setOnClickListener { listener.onProfileClick(profileItem) }
        }

    }
}
