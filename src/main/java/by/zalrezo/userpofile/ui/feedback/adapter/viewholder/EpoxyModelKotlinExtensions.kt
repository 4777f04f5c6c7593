/*
 * Lets an EpoxyController create, configure and add either feedback row model in a single inline
 * call.
 */
package by.zalrezo.userpofile.ui.feedback.adapter.viewholder

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.feedbackInfoViewHolder(modelInitializer: FeedbackInfoViewHolderBuilder.() -> Unit) {
    val holder = FeedbackInfoViewHolder_()
    modelInitializer(holder)
    // Attributes are set by the lambda first, so the model is added already configured.
    holder.addTo(this)
}

inline fun EpoxyController.feedbackViewHolder(modelInitializer: FeedbackViewHolderBuilder.() -> Unit) {
    val holder = FeedbackViewHolder_()
    modelInitializer(holder)
    holder.addTo(this)
}
