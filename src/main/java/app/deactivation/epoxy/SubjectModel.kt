/*
 * Epoxy model that shows a deactivation subject as one line of text. bind hands the title
 * attribute to the holder, which builds a styled string from the localized subject label, a colon,
 * and the subject in bold inside quotes. The lateinit title must be set before bind runs.
 */
package app.deactivation.epoxy

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.deactivation.R
import by.zalrezo.deactivation.ui.reasons.data.DeactivationItem
import by.zalrezo.resources.R as ResourcesR
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class SubjectModel : EpoxyModelWithHolder<SubjectModel.SubjectHolder>() {

    @EpoxyAttribute
    lateinit var title: DeactivationItem.SubjectTitle

    override fun getDefaultLayout(): Int {
        return R.layout.deactivation_view_subject
    }

    override fun bind(holder: SubjectHolder) {
        super.bind(holder)

        holder.bindTitle(title)
    }

    class SubjectHolder : EditTextEpoxyHolder() {

        private val text: TextView by bindViewById(R.id.text)

        fun bindTitle(title: DeactivationItem.SubjectTitle) {
            text.text = SpannableStringBuilder(
                context.getString(ResourcesR.string.deactivation_subject_title) + ": \""
            )
                .apply {
                    // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended at the span's end out of the
                    // bold. With subject "Car", only Car is bold in the label: "Car"?.
                    this.append(
                        title.subject,
                        StyleSpan(Typeface.BOLD),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                .append("\"?")
        }
    }
}
