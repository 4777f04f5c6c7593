/*
 * Epoxy model that shows a ProfileFormItem.Title as a plain text heading. bind passes the Title
 * attribute to the ViewHolder, which turns its label resource into the TextView's text.
 */
package by.zalrezo.profile.ui.adapter.viewholder

import android.widget.TextView
import by.zalrezo.profile.R
import by.zalrezo.profile.ui.data.ProfileFormItem
import by.zalrezo.re.core.kotlin.extensions.onClickHideKeyboard
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class TitleViewHolder : EpoxyModelWithHolder<TitleViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var title: ProfileFormItem.Title

    override fun getDefaultLayout(): Int = R.layout.profile_view_title

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(title)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val title: TextView by bindView(R.id.title)

        fun bind(titleItem: ProfileFormItem.Title) {
            // onClickHideKeyboard is attached to the whole row, not just the text, so a tap
            // anywhere on the heading triggers it.
            itemView.onClickHideKeyboard()
            title.text = context.getString(titleItem.label)
        }
    }
}
