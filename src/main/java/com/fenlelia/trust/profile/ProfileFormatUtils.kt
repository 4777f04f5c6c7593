/*
 * Formats an optional review count as localized text.
 */
package com.fenlelia.trust.profile

import android.content.Context

object ProfileFormatUtils {

    fun formatNumberOfReviews(context: Context, numberOfReviews: Int?): String {
        // Null, zero or negative counts give the no-reviews string, while 3 picks the plural entry
        // for three.
        return if (numberOfReviews != null && numberOfReviews > 0) {
            context.resources.getQuantityString(
                R.plurals.trust_number_of_reviews,
                numberOfReviews,
                numberOfReviews
            )
        } else {
            context.resources.getString(R.string.trust_no_reviews)
        }
    }
}
