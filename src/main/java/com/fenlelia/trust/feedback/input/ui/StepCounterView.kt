/*
 * Draws one numbered step as white text on an oval background whose tint follows isActive. It uses
 * the theme's primary color when active and its light contrast color otherwise. The counter and
 * its children are hidden from accessibility, which leaves the containing indicator to describe
 * progress.
 */
package com.fenlelia.trust.feedback.input.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.fenlelia.trust.common.util.trustGetThemeColorAttribute
import com.fenlelia.trust.feedback.R

internal class StepCounterView : AppCompatTextView {

  /**
   * Every constructor runs the same setup; the background has to exist before isActive is
   * assigned, because its setter tints that background.
   */
  constructor(context: Context) : super(context) {
    background = createBackgroundDrawable()
    setStepNumber(1)
    isActive = false
    gravity = Gravity.CENTER
    // SDK 23 and lower use the Context overload of setTextAppearance, and newer levels use the
    // single-argument form.
    if (Build.VERSION.SDK_INT <= 23) {
      setTextAppearance(context, R.style.TrustFiBodyText)
    } else {
      setTextAppearance(R.style.TrustFiBodyText)
    }
    // Set after the text appearance so that white overrides the style's text color.
    setTextColor(ContextCompat.getColor(context, R.color.trust_white))
    ViewCompat.setImportantForAccessibility(this, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    background = createBackgroundDrawable()
    setStepNumber(1)
    isActive = false
    gravity = Gravity.CENTER
    if (Build.VERSION.SDK_INT <= 23) {
      setTextAppearance(context, R.style.TrustFiBodyText)
    } else {
      setTextAppearance(R.style.TrustFiBodyText)
    }
    setTextColor(ContextCompat.getColor(context, R.color.trust_white))
    ViewCompat.setImportantForAccessibility(this, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    background = createBackgroundDrawable()
    setStepNumber(1)
    isActive = false
    gravity = Gravity.CENTER
    if (Build.VERSION.SDK_INT <= 23) {
      setTextAppearance(context, R.style.TrustFiBodyText)
    } else {
      setTextAppearance(R.style.TrustFiBodyText)
    }
    setTextColor(ContextCompat.getColor(context, R.color.trust_white))
    ViewCompat.setImportantForAccessibility(this, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
  }

  /**
   * SRC_IN tinting keeps the oval's shape and fills it entirely with the theme color.
   */
  var isActive = false
    set(value) {
      field = value
      val attr = if (value) R.attr.trust_primaryColor else R.attr.trust_lightContrastColor
      val color = context.trustGetThemeColorAttribute(attr)!!
      background.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

  /**
   * Shows the number exactly as given, so callers pass the 1-based value.
   */
  fun setStepNumber(stepNumber: Int) {
    text = "$stepNumber"
  }

  private fun createBackgroundDrawable(): Drawable {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.OVAL
    return drawable
  }
}
