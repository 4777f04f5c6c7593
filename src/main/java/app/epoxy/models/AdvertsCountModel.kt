/*
 * Epoxy model for the followings count row. bind passes the FollowingsCount item to the holder,
 * which formats its count into the title through the fs_followings string.
 */
package app.epoxy.models

import android.widget.TextView
import by.zalrezo.favorites.subscriptions.R
import by.zalrezo.resources.R.string
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import profile.items.ProfileListItem

@EpoxyModelClass
abstract class AdvertsCountModel : EpoxyModelWithHolder<AdvertsCountModel.AdvertsCountHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.fs_adverts_count_view
    }

    /**
     * Must be assigned before bind runs, or reading this lateinit field throws.
     */
    lateinit var item: ProfileListItem.FollowingsCount

    override fun bind(holder: AdvertsCountHolder) {
        super.bind(holder)
        holder.bindCount(item)
    }

    class AdvertsCountHolder : BaseEpoxyHolder() {

        private val title by bindView<TextView>(R.id.title)

        fun bindCount(item: ProfileListItem.FollowingsCount) {
            title.text = this.context.getString(string.fs_followings, item.count)
        }
    }


}
