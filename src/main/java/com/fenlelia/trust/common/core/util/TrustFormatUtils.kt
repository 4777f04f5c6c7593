package com.fenlelia.trust.common.core.util

import android.content.Context
import com.fenlelia.trust.common.core.R
import java.util.Locale

object TrustFormatUtils {

  const val MAX_RATING = 10

  /**
   * Formats a normalized score as a string using the locale from the trust_locale resource.
   *
   * @param normalizedScore normalized score that's going to be formatted
   * @return Human readable string of the score
   */
  fun formatScore(context: Context, normalizedScore: Float?): String {
    // Rounds to two decimals only for the max check, so 0.996 counts as full and shows "10" rather
    // than "10.0".
    val normalizedRating = normalizedScore?.let {
      // make the rating be rounded to two decimals
      val nearestInteger = Math.round(it * 100f)
      nearestInteger / 100f
    } ?: 0f
    if (normalizedRating == 1f) {
      return MAX_RATING.toString()
    }
    // Formats the unrounded score, so 0.994 gives "9.9"; null scores give "0.0".
    val rating = (normalizedScore ?: 0f) * MAX_RATING
    return String.format(
      getLocale(context = context),
      "%.1f",
      rating
    )
  }

  /**
   * The decimal separator follows the trust_locale resource, not the device locale.
   */
  internal fun getLocale(context: Context) =
    Locale(context.resources.getString(R.string.trust_locale))
}
