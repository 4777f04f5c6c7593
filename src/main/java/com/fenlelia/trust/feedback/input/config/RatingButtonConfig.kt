/*
 * Holds one rating button's drawables and optional subtitle; merge overlays an optional override
 * on a base config field by field.
 */
package com.fenlelia.trust.feedback.input.config

import android.graphics.drawable.Drawable
import kotlin.jvm.JvmStatic

data class RatingButtonConfig @JvmOverloads constructor(
    val unselectedDrawable: Drawable,
    val selectedDrawable: Drawable? = null,
    val subtitle: String? = null
) {
    companion object {
        @JvmStatic
        fun merge(baseConfig: RatingButtonConfig, overrideConfig: RatingButtonConfig?): RatingButtonConfig {
            // A null override or null field falls back to base, so an override with only a
            // subtitle keeps both base drawables.
            return RatingButtonConfig(
                unselectedDrawable = overrideConfig?.unselectedDrawable ?: baseConfig.unselectedDrawable,
                selectedDrawable = overrideConfig?.selectedDrawable ?: baseConfig.selectedDrawable,
                subtitle = overrideConfig?.subtitle ?: baseConfig.subtitle
            )
        }
    }
}
