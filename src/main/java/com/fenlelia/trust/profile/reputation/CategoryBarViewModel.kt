/*
 * Works out a CategoryBarView's label text and formatted score once, at construction, from a
 * category and a 0-1 score.
 */
package com.fenlelia.trust.profile.reputation

import android.content.Context

import com.fenlelia.trust.common.util.TrustFormatUtils
import com.fenlelia.trust.profile.R

/**
 * View model for a [CategoryBarView]
 */
class CategoryBarViewModel(
    context: Context,
    category: ScoreCategory,
    val normalizedScore: Float // 0-1 normalized score
) {
    /**
     * This when is exhaustive over the non-null category, so every ScoreCategory needs a name
     * string here.
     */
    val name = context.getString(when (category) {
        ScoreCategory.AS_ADVERTISED -> R.string.trust_category_product
        ScoreCategory.TRANSACTION -> R.string.trust_category_transaction
        ScoreCategory.COMMUNICATION -> R.string.trust_category_communication
        ScoreCategory.PAYMENT -> R.string.trust_category_payment
    })

    val scoreFormatted = TrustFormatUtils.formatScore(context, normalizedScore)

}
