/*
 * Carries an optional impression and an optional impression error; either may be null.
 */
package app.ads.banner

import com.chartboost.sdk.internal.Model.CBError
import com.chartboost.sdk.internal.Model.a_2

data class ImpressionHolder(
    val impression: a_2?,
    val error: CBError.CBImpressionError?,
)
