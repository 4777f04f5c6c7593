/*
 * Builds the display state for a user's reputation: formatted score, score-level label, review
 * count, visibility, and per-category bars and badges. fromDataModel reads
 * profile.reputation.feedback and turns each recognised category score into a bar, plus a badge
 * when the score is at least 0.75. It then passes the overall score and received count to the
 * constructor, which derives the strings once from the given Context.
 */
package com.fenlelia.trust.profile.reputation

import android.content.Context

import com.fenlelia.trust.common.util.TrustFormatUtils
import com.fenlelia.trust.profile.ProfileFormatUtils
import com.fenlelia.trust.profile.R
import com.fenlelia.trust.profile.group.UserProfile

class UserReputationViewModel(
    context: Context,
    private val normalizedScore: Float? = null,
    numberOfReviews: Int? = null,
    val categoryBars: List<CategoryBarViewModel>? = null,
    val categoryBadges: List<CategoryBadgeViewModel>? = null,
    val loading: Boolean = false
) {

    val scoreFormatted: String? = TrustFormatUtils.formatScore(context, normalizedScore)

    /**
     * Levels are tested from highest to lowest, and the first threshold strictly exceeded wins.
     * For example, 0.85 fails > 0.9 but passes > 0.8, giving VERY_HIGH; a score of 0.3 or below
     * yields null.
     */
    val scoreLevel: String? = normalizedScore?.let {
        when {
            it > ScoreLevel.HIGHEST.threshold -> context.getString(ScoreLevel.HIGHEST.resId)
            it > ScoreLevel.VERY_HIGH.threshold -> context.getString(ScoreLevel.VERY_HIGH.resId)
            it > ScoreLevel.HIGH.threshold -> context.getString(ScoreLevel.HIGH.resId)
            it > ScoreLevel.MEDIUM.threshold -> context.getString(ScoreLevel.MEDIUM.resId)
            it > ScoreLevel.LOW.threshold -> context.getString(ScoreLevel.LOW.resId)
            else -> null
        }
    }

    /**
     * This is false when no level applies, so the label is hidden for low or missing scores.
     */
    val scoreLevelVisible: Boolean = scoreLevel?.isNotBlank() ?: false

    val numberOfReviewsFormatted = ProfileFormatUtils.formatNumberOfReviews(context, numberOfReviews)

    /**
     * The view shows while loading; otherwise it shows only for a positive review count, so null
     * or zero hides it.
     */
    val viewVisible = loading || (!loading && numberOfReviews?.let { it > 0 } ?: false)

    companion object {
        @JvmStatic
        fun fromDataModel(context: Context, profile: UserProfile): UserReputationViewModel {

            val categoryBars: MutableList<CategoryBarViewModel> = ArrayList()
            val categoryBadges: MutableList<CategoryBadgeViewModel> = ArrayList()

            val reputation: UserReputation? = profile.reputation
            val feedback: UserFeedback? = reputation?.feedback
            val categoryScores: Map<String, Float>? = feedback?.categoryScores
            if (reputation != null && feedback != null && categoryScores != null
                && categoryScores.isNotEmpty()
            ) {
                // Keys that ScoreCategory.fromString cannot map (it returns null) produce neither
                // a bar nor a badge.
                for ((key, value) in categoryScores) {
                    val category = ScoreCategory.fromString(key)
                    if (category != null) {
                        categoryBars.add(
                            CategoryBarViewModel(context, category, value))
                        // The threshold is inclusive, so exactly 0.75 earns a badge.
                        if (value >= BADGE_SCORE_THRESHOLD) {
                            categoryBadges.add(
                                CategoryBadgeViewModel(category)
                            )
                        }
                    }
                }
            } else if (
                (reputation?.feedback?.overallScore ?: 0F) >= BADGE_SCORE_THRESHOLD
            ) {
                // This is reached only when there are no category scores; a missing overall score
                // counts as 0 and earns no badge.
                categoryBadges.add(CategoryBadgeViewModel(null))
            }

            if (categoryBars.size > 1) {
                // Bars are ordered by their name rather than by map iteration order.
                categoryBars.sortBy { it.name }
            }

            if (categoryBadges.size > 1) {
                // Badges with a null category sort with key 0.
                categoryBadges.sortBy { it.category?.sort ?: 0 }
            }

            // loading keeps its default of false, so visibility here depends only on
            // receivedCount.
            return UserReputationViewModel(
                context,
                feedback?.overallScore,
                feedback?.receivedCount,
                categoryBars,
                categoryBadges
            )
        }

        private const val BADGE_SCORE_THRESHOLD = 0.75f
    }

    @Suppress("MagicNumber")
    enum class ScoreLevel(val threshold: Float, val resId: Int) {
        HIGHEST(0.9F, R.string.trust_score_highest),
        VERY_HIGH(0.8F, R.string.trust_score_very_high),
        HIGH(0.7F, R.string.trust_score_high),
        MEDIUM(0.6F, R.string.trust_score_medium),
        LOW(0.3F, R.string.trust_score_low)
    }
}
