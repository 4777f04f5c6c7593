/*
 * Extension functions that set visibility, guideline position, tint, font, highlighted text, size,
 * padding and end drawables on Android views. Each function acts only on its receiver. Most of
 * them skip a null argument and leave that property as it is, so callers can pass partial styles.
 * The FontStyle overload of trustSetFontStyle unpacks its three fields and passes them to the
 * typed overload.
 */
package com.fenlelia.trust.common.util

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat

import com.fenlelia.trust.common.R
import com.fenlelia.trust.common.config.FontStyle

/**
 * Only an explicit true shows the view. Both false and null fall back to hiddenVisibility, which
 * is GONE unless INVISIBLE is passed.
 */
fun View.trustVisible(visible: Boolean?, hiddenVisibility: Int = View.GONE) {
  visibility = if (visible == true) View.VISIBLE else hiddenVisibility
}

/**
 * The cast throws ClassCastException if the guideline's params are not ConstraintLayout params.
 */
fun Guideline.trustPercentage(percent: Float) {
  (layoutParams as ConstraintLayout.LayoutParams).apply {
    guidePercent = percent
    layoutParams = this
  }
}

/**
 * A null color leaves any existing filter in place. SRC_IN keeps the image's alpha and replaces
 * its colour.
 */
fun ImageView.trustSetTintColor(@ColorInt color: Int?) {
  color?.let { setColorFilter(it, PorterDuff.Mode.SRC_IN) }
}

fun Drawable.trustSetTintColor(@ColorInt color: Int?) {
  color?.let { this.setColorFilter(it, PorterDuff.Mode.SRC_IN) }
}

fun TextView.trustSetFontStyle(fontStyle: FontStyle?) =
  trustSetFontStyle(
    fontStyle?.typeface,
    fontStyle?.size,
    fontStyle?.color
  )

fun TextView.trustSetFontStyle(typeface: Typeface? = null, size: Int? = null, color: Int? = null) {
  typeface?.also { if (!isInEditMode) setTypeface(it) } // setTypeface will not work in the Android Studio preview
  // Size is read as raw pixels, so a size of 48 renders 48 px, not 48 sp.
  size?.also { setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat()) }
  color?.also { setTextColor(it) }
}

fun TextView.trustSetHighlightedText(
  newText: String,
  textToHighlight: String,
  @ColorInt highlightColor: Int?
) {
  val spannableString = SpannableString(newText)
  // Only the first occurrence gets coloured, and the highlight uses trust_primary when no colour
  // is given. For example, "Rate Shop" with "Shop" spans 5 to 9. If the text is absent, indexOf
  // returns -1 and the text is set without a span.
  val indexOfTextToStiles = newText.indexOf(textToHighlight)
  val indexOfTextEnds = indexOfTextToStiles + textToHighlight.length

  if (indexOfTextToStiles >= 0) {
    spannableString.setSpan(
      ForegroundColorSpan(highlightColor ?: ContextCompat.getColor(context, R.color.trust_primary)),
      indexOfTextToStiles,
      indexOfTextEnds,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }
  text = spannableString
}

fun EditText.trustSetFontStyle(
  typeface: Typeface? = null,
  size: Int? = null,
  color: Int? = null
) {
  typeface?.also { if (!isInEditMode) setTypeface(it) } // setTypeface will not work in the Android Studio preview
  size?.also { setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat()) }
  color?.also { setTextColor(it) }
}

/**
 * Height defaults to width, so a single argument gives a square. With both values null, nothing
 * changes, but a layout is still requested.
 */
fun View.trustSetSize(width: Int? = null, height: Int? = width) {
  width?.also { layoutParams.width = it }
  height?.also { layoutParams.height = it }
  requestLayout()
}

fun View.trustSetPadding(padding: Int) {
  setPadding(padding, padding, padding, padding)
}

fun TextView.trustSetDrawableEnd(@DrawableRes resId: Int?) {
  this.setCompoundDrawablesWithIntrinsicBounds(
    0,
    0,
    resId ?: 0,
    0
  )
}

fun TextView.trustSetDrawableEnd(drawable: Drawable?) {
  this.setCompoundDrawablesWithIntrinsicBounds(
    null,
    null,
    drawable,
    null
  )
}

fun TextView.trustClearDrawables() {
  this.setCompoundDrawablesWithIntrinsicBounds(
    null,
    null,
    null,
    null
  )
}
