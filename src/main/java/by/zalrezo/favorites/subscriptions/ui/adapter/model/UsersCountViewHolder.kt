/*
 * Shows a title row with the followings count. The model hands its Item.FollowingsCount to the
 * holder on each bind.
 */
package by.zalrezo.favorites.subscriptions.ui.adapter.model

import android.widget.TextView
import by.zalrezo.favorites.subscriptions.R
import by.zalrezo.favorites.subscriptions.ui.data.Item
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class UsersCountViewHolder : EpoxyModelWithHolder<UsersCountViewHolder.ViewHolder>() {
    @EpoxyAttribute
    lateinit var item: Item.FollowingsCount

    override fun getDefaultLayout(): Int = R.layout.fs_adverts_count_view

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(item)
    }

    class ViewHolder : BaseEpoxyHolder() {
        private val title: TextView by bindView(R.id.title)
        fun bind(item: Item.FollowingsCount) {
            // item.count fills the format argument of the fs_followings string, so the title is
            // rebuilt from the string resource on every bind.
            title.text = context.getString(R.string.fs_followings, item.count)
        }
    }
}
