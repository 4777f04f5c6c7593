/*
 * Hosts a Compose rating item inside a ComposeView. bind sets the content and passes a
 * MutableState that onVisibilityStateChanged updates. The composable reads that state as
 * isFullyVisible, so it recomposes when the item becomes, or stops being, fully visible, without
 * calling bind again. unbind disposes the composition, and the next bind's setContent builds a new
 * one.
 */
package adview.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import by.zalrezo.adview.R
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.adview.ui.adapter.AVEpoxyController
import by.zalrezo.adview.ui.compose.AdViewRatingItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.VisibilityState
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import app.theme.tokens.ZalrezoTheme as AppTheme

abstract class RatingModel : EpoxyModelWithHolder<RatingModel.RatingHolder>() {
    // The Kotlin setters get other JVM names, so the generated model's setItem/setListener builders
    // (which return the model) do not clash with them.
    @EpoxyAttribute @set:JvmName("item") lateinit var item: AdViewItem.Rating
    @EpoxyAttribute @set:JvmName("listener") lateinit var listener: AVEpoxyController.AdViewListener
    /**
     * The state belongs to this model instance, starts false and is kept across rebinds of the
     * same model.
     */
    private val visibleState: MutableState<Boolean> = mutableStateOf(false)

    override fun getDefaultLayout(): Int = R.layout.adview_rating_holder

    override fun bind(holder: RatingHolder) {
        // Calling setContent on every bind replaces any earlier content of the reused ComposeView.
        holder.ratingCompose.setContent {
            AppTheme {
                // Submitting a rating calls onUpperRatingsClick with the item's ad id, user id and
                // services flag.
                AdViewRatingItem(item = item, isFullyVisible = visibleState, onRatingClick = {
                    listener.onUpperRatingsClick(
                        item.adId,
                        item.userId,
                        item.isServices,
                    )
                })
            }
        }
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: RatingHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
        // Only FULL_IMPRESSION_VISIBLE gives true. Every other state, partial impressions
        // included, sets it back to false.
        visibleState.value = visibilityState == VisibilityState.FULL_IMPRESSION_VISIBLE
    }

    override fun unbind(holder: RatingHolder) {
        holder.ratingCompose.disposeComposition()
    }

    class RatingHolder : BaseEpoxyHolder() {
        val ratingCompose: ComposeView by bindView(R.id.ratingCompose)
    }
}
