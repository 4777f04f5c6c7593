/*
 * Maps an optional ScoreCategory to the string and drawable resource ids that a CategoryBadgeView
 * displays.
 */
package com.fenlelia.trust.profile.reputation

import com.fenlelia.trust.profile.R

/**
 * View model for a [CategoryBadgeView]
 */
class CategoryBadgeViewModel (
    val category: ScoreCategory?
) {

    /**
     * A null category stands for the general good-reviews badge. Because this when is an
     * expression over the enum plus null, adding a ScoreCategory constant stops compiling until
     * both this mapping and the icon mapping cover it.
     */
    val title = when(category){
        ScoreCategory.PAYMENT -> R.string.trust_badge_payment
        ScoreCategory.TRANSACTION -> R.string.trust_badge_transaction
        ScoreCategory.COMMUNICATION -> R.string.trust_badge_communication
        ScoreCategory.AS_ADVERTISED -> R.string.trust_badge_description
        null -> R.string.trust_badge_good_reviews
    }

    val icon = when(category){
        ScoreCategory.PAYMENT -> R.drawable.trust_ic_payment_24dp
        ScoreCategory.TRANSACTION -> R.drawable.trust_ic_transaction_24dp
        ScoreCategory.COMMUNICATION -> R.drawable.trust_ic_communication_24dp
        ScoreCategory.AS_ADVERTISED -> R.drawable.trust_ic_as_advertised_24dp
        null -> R.drawable.trust_ic_reputation_24dp
    }

}
