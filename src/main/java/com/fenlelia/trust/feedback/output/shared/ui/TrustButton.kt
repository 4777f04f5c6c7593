/*
 * Styles a button from theme attributes. If the XML gives it no background, it gets a default
 * rounded drawable. Overriding setEnabled keeps the selected state, the background tint and the
 * text colour in step with the enabled state.
 */
package com.fenlelia.trust.feedback.output.shared.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import extensions.resolveAttr
import extensions.resolveColor
import extensions.setTint
import resources.R

class TrustButton : AppCompatButton {

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    applyBackground(context, attrs)
  }

  fun createBackgroundDrawable(): Drawable {
    // The cast requires the trust_button_background resource to inflate to a GradientDrawable, or
    // it throws ClassCastException.
    val drawable = ContextCompat.getDrawable(context, R.drawable.trust_button_background) as GradientDrawable
    // The theme must define trustBackgroundColor, or the non-null assertion throws.
    drawable.setColor(resolveColor(context, R.attr.trustBackgroundColor)!!)
    return drawable
  }

  fun applyBackground(context: Context, attrs: AttributeSet?) {
    val drawable = resolveAttr(context, android.R.attr.background, attrs) {
      it.getDrawable(0)
    }

    // An explicit android:background in XML is kept; only a missing one is replaced.
    if (drawable == null) {
      background = createBackgroundDrawable()
    }
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // Selected mirrors enabled, so selector resources can style on either state.
    isSelected = enabled
    if (!enabled) {
      setTint(background, context?.let { resolveColor(it, R.attr.trustBackgroundDisabled) })
      // The theme must define trustTextColorDisabled, or the non-null assertion throws.
      setTextColor(context?.let { resolveColor(it, R.attr.trustTextColorDisabled) }!!)
    } else {
      // Re-enabling removes the colour filter from the background drawable.
      background.clearColorFilter()
      setTextColor(context?.let { resolveColor(it, R.attr.trustTextColorEnabled) }!!)
    }
  }
}
