/*
 * Shows a question that quotes the advert subject in bold after a localized prefix. The model
 * passes its SubjectTitle to the holder, which builds the line as one SpannableStringBuilder.
 */
package by.zalrezo.deactivation.ui.reasons.adapter.viewholder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.TextView
import by.zalrezo.deactivation.R
import by.zalrezo.deactivation.ui.reasons.data.DeactivationItem.SubjectTitle
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class SubjectTitleViewHolder : EpoxyModelWithHolder<SubjectTitleViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var title: SubjectTitle

    override fun getDefaultLayout(): Int = R.layout.deactivation_view_subject

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(title)
    }

    class ViewHolder : BaseEpoxyHolder() {
        private val text: TextView by bindView(R.id.text)

        fun bind(title: SubjectTitle) {
            val prefix = context.getString(R.string.deactivation_subject_title) + ": \""
            val spannable = SpannableStringBuilder(prefix)
            val start = spannable.length
            spannable.append(title.subject)
            val end = spannable.length
            // The span covers only the subject. If the prefix resolves to X: " (4 chars) and the
            // subject is Bike, the span runs over 4..8. The closing quote appended at 8 stays
            // plain, since the span end is exclusive.
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.append("\"?")
            text.text = spannable
        }
    }

}
