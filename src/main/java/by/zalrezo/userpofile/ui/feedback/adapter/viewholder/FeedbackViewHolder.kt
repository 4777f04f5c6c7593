/*
 * Epoxy model that renders one feedback entry as a rating bar, an author name and a creation text.
 * Each time Epoxy binds the model, it passes its feedback attribute to ViewHolder.bind. The holder
 * obtains its three views through bindView and writes the fields into them.
 */
package by.zalrezo.userpofile.ui.feedback.adapter.viewholder

import android.widget.TextView

import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.ratingbar.RatingBar
import by.zalrezo.userpofile.R
import by.zalrezo.userpofile.ui.feedback.data.Item

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class FeedbackViewHolder : EpoxyModelWithHolder<FeedbackViewHolder.ViewHolder>() {

    /**
     * Must be assigned before the model is bound, or the lateinit read throws.
     */
    @EpoxyAttribute
    lateinit var feedback: Item.Feedback

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(feedback)
    }

    override fun getDefaultLayout(): Int = R.layout.up_item_feedback

    class ViewHolder : BaseEpoxyHolder() {

        private val ratingbar: RatingBar by bindView(R.id.ratingbar)
        private val username: TextView by bindView(R.id.username)
        private val createdAt: TextView by bindView(R.id.createdAt)

        fun bind(feedback: Item.Feedback) {
            // A null rating shows 0. Other values are scaled by 5, so 0.8 becomes 4.
            ratingbar.rating = (feedback.rating ?: 0f) * 5f
            // A null name or date leaves that text empty.
            username.text = feedback.name
            createdAt.text = feedback.createdAt
        }
    }

}
