/*
 * Epoxy model for a row that shows whether the phone number is hidden and lets the user toggle it.
 * bind hands the HidePhone item and the listener to the holder. The holder chooses one of two sets
 * of title, description and icon from item.isHided, then makes the button report the same item
 * back on click. The row changes no state itself; what toggling means is left to the listener, and
 * the row's look follows whatever item is bound next.
 */
package by.zalrezo.profile.ui.adapter.viewholder

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.bold

import by.zalrezo.profile.R
import by.zalrezo.profile.ui.data.ProfileFormItem
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.profile_view_hide_phone)
abstract class HidePhoneViewHolder : EpoxyModelWithHolder<HidePhoneViewHolder.ViewHolder>() {

    interface Listener {
        fun onHidePhone(hidePhoneItem: ProfileFormItem.HidePhone)
    }

    @EpoxyAttribute
    lateinit var hidePhone: ProfileFormItem.HidePhone

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        with(holder) {
            bind(hidePhone, listener)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.profile_view_hide_phone

    class ViewHolder : BaseEpoxyHolder() {

        private val button by bindView<View>(R.id.button)
        private val image by bindView<ImageView>(R.id.image)
        private val title by bindView<TextView>(R.id.title)
        private val description by bindView<TextView>(R.id.description)

        fun bind(item: ProfileFormItem.HidePhone, listener: Listener) {
            // isHided true shows the hide texts with the on icon; false shows the show texts with
            // the off icon.
            if (item.isHided) {
                hideContent()
            } else {
                showContent()
            }
            // The click sends the item as it was bound, so the listener receives the state that is
            // currently displayed, not a toggled copy.
            button.setOnClickListener { listener.onHidePhone(item) }
        }

        private fun hideContent() {
            // Joins five string parts with single spaces. bold wraps only the text appended inside
            // its block in a bold span, so only parts two and four are bold. For example, parts A,
            // B, C, D, E give "A B C D E" with B and D bold.
            title.text = SpannableStringBuilder("${context.getString(R.string.profile_hide_contact_part_1)} ")
                    .bold { append(context.getString(R.string.profile_hide_contact_part_2)) }
                    .append(" ${context.getString(R.string.profile_hide_contact_part_3)} ")
                    .bold { append(context.getString(R.string.profile_hide_contact_part_4)) }
                    .append(" ${context.getString(R.string.profile_hide_contact_part_5)}")

            description.text = context.getString(R.string.profile_hide_contact_title)

            // Both branches set every view, so a recycled holder never keeps text or an icon from
            // the other state.
            image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.profile_ic_on))
        }

        private fun showContent() {
            // Same five-part layout and bolding as hideContent, using the show strings.
            title.text = SpannableStringBuilder("${context.getString(R.string.profile_show_contact_part_1)} ")
                    .bold { append(context.getString(R.string.profile_show_contact_part_2)) }
                    .append(" ${context.getString(R.string.profile_show_contact_part_3)} ")
                    .bold { append(context.getString(R.string.profile_show_contact_part_4)) }
                    .append(" ${context.getString(R.string.profile_show_contact_part_5)}")

            description.text = context.getString(R.string.profile_show_contact_title)

            image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.profile_ic_off))
        }
    }
}
