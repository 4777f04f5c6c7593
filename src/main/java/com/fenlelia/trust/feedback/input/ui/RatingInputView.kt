/*
 * Builds a horizontal row of tappable rating buttons, one per RatingButtonConfig, and tracks which
 * one was chosen. fillRatings must run first: it fixes the configs that maxRating counts and
 * creates one RatingButton per config, each with a RatingClickListener holding its 1-based rating.
 * A tap goes through selectRating, which announces the choice for accessibility and fills or
 * highlights buttons, and then reports the rating and total to onRatingSelected.
 */
package com.fenlelia.trust.feedback.input.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import feedbackres.R
import com.fenlelia.trust.feedback.input.config.RatingButtonConfig
import viewutils.AccessibilityAnnouncer

/**
 * View to display a rating bar with a custom icon
 */
public class RatingInputView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Turning off clipping lets children draw outside their own bounds instead of being cut
        // off.
        clipChildren = false
    }

    /**
     * Receives the 1-based rating and the current button count, and is called only after the
     * selection visuals have been updated.
     */
    public var onRatingSelected: ((Int, Int) -> Unit)? = null

    private var fillRatings: Boolean = false

    private var ratingButtonConfigs: Array<RatingButtonConfig>? = null
    /**
     * Stays zero until fillRatings has stored a config array.
     */
    private val maxRating: Int
        get() = ratingButtonConfigs?.size ?: 0

    private var selectedRating: Int? = null

    /**
     * Creates the rating buttons.
     * If no custom icons are provided, default rating icon will be used.
     */
    internal fun fillRatings(suppliedRatingButtonConfigs: Array<RatingButtonConfig>?, fillRatings: Boolean) {
        this.fillRatings = fillRatings
        // A null argument falls back to the four built-in icons.
        ratingButtonConfigs = suppliedRatingButtonConfigs ?: createDefaultButtonConfigs()
        // Clearing first makes repeated calls replace the row instead of appending a second set of
        // buttons.
        removeAllViews()
        ratingButtonConfigs?.let { buttonConfigs ->
            // Add all icons to this LinearLayout
            buttonConfigs.forEachIndexed { index, config ->
                val ratingButton = RatingButton(context)
                ratingButton.setup(config, index + 1, maxRating)
                ratingButton.setOnClickListener(
                    RatingClickListener(index + 1, this)
                )

                val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                // With equal weight and wrap-content width, leftover horizontal space is split
                // evenly between the buttons.
                lp.weight = 1f
                ratingButton.layoutParams = lp

                addView(ratingButton)
            }
        }

        // Mark the rating bar as important for accessibility
        ViewCompat.setImportantForAccessibility(this, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES)
    }

    private class RatingClickListener(
        private val rating: Int,
        private val view: RatingInputView
    ) : OnClickListener {

        override fun onClick(v: View) {
            view.selectRating(rating, true)
            view.onRatingSelected?.invoke(rating, view.maxRating)
        }
    }

    /**
     * Each !! throws NullPointerException if a drawable cannot be loaded, so a missing resource
     * fails here rather than later.
     */
    @VisibleForTesting
    internal fun createDefaultButtonConfigs(): Array<RatingButtonConfig> =
        arrayOf(
            RatingButtonConfig(
                ContextCompat.getDrawable(context, R.drawable.trust_rate_1)!!
            ),
            RatingButtonConfig(
                ContextCompat.getDrawable(context, R.drawable.trust_rate_2)!!
            ),
            RatingButtonConfig(
                ContextCompat.getDrawable(context, R.drawable.trust_rate_3)!!
            ),
            RatingButtonConfig(
                ContextCompat.getDrawable(context, R.drawable.trust_rate_4)!!
            )
        )

    /**
     * Selects the clicked rating, and animates it when [animate] is set.
     * @param rating the selected rating, starting at 1
     */
    @VisibleForTesting
    internal fun selectRating(rating: Int, animate: Boolean) {
        selectedRating = rating
        AccessibilityAnnouncer.announce(
            context,
            context.getString(R.string.rating_selected_announcement, selectedRating, maxRating)
        )
        // Only children that are RatingButton take part, and their order in the row gives their
        // index.
        val links: List<RatingButton> = (0 until childCount)
            .mapNotNull { getChildAt(it) as? RatingButton }
        for ((index, link: RatingButton) in links.withIndex()) {
            // With fillRatings, rating 3 fills indices 0 to 2; without it, only index 2 is
            // selected, so a single icon stands out.
            val shouldLinkBeFilled = if (fillRatings) {
                index <= rating - 1
            } else {
                index == rating - 1
            }
            if (index == rating - 1 && animate) {
                // Only animate the link which has been clicked.
                link.playClickBackgroundAnimation()
            }
            link.setSelected(shouldLinkBeFilled, animate)
        }
    }
}
