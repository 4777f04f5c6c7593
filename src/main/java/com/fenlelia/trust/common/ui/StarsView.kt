package com.fenlelia.trust.common.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import kotlin.math.min

import resources.R

/**
 * Rating widget constituted of [StarView] widgets.
 */
class StarsView constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

  var rating: Float = 0.0f
    set(value) {
      field = value
      val count = childCount
      for (i in 0 until count) {
        val star = getChildAt(i) as StarView
        // starFillLevel expects a rating between 0 and 1, not a star count.
        star.percentage = starFillLevel(field, i, childCount)
      }
      // The description reports the raw rating and the number of stars.
      updateContentDescription(value, count)
    }

  init {
    createStars()
  }

  private fun createStars() {
    orientation = HORIZONTAL

    val halfMarginSize = resources.getDimensionPixelOffset(R.dimen.common_ratings_star_margin)
    val starDimensionSize = resources.getDimensionPixelSize(R.dimen.common_ratings_star_size)

    // Always five stars; only stars after the first get a leading margin, so no gap comes before
    // the first star.
    for (i in 0..4) {
      val star = StarView(context).apply {
        val params = ViewGroup.MarginLayoutParams(starDimensionSize, starDimensionSize)
        if (i != 0) {
          params.marginStart = halfMarginSize
        }
        layoutParams = params
      }
      addView(star)
    }
  }

  private fun updateContentDescription(rating: Float, starsCount: Int) {
    contentDescription = context.getString(R.string.accessibility_full_rating_desc, rating, starsCount)
  }

  /**
   * Sets the bitmap(s) that the view must use to display 'full' and 'empty' stars.
   *
   * @param imageFull A bitmap to use to represent a 'full' star. Pass null to leave this value as-is.
   * @param imageEmpty A bitmap to use to represent an 'empty' star. Pass null to leave this value as-is.
   */
  @Suppress("unused")
  fun setStarImages(imageFull: Drawable?, imageEmpty: Drawable?) {
    val count = childCount
    for (i in 0 until count) {
      val star = getChildAt(i) as StarView
      if (imageFull != null) {
        star.setStarFull(imageFull)
      }
      if (imageEmpty != null) {
        star.setStarEmpty(imageEmpty)
      }
    }
  }

  /** [setStarImages] from drawable resource ids; a null id leaves that star image as-is. */
  fun setStarDrawables(fullRes: Int?, emptyRes: Int?) =
    setStarImages(fullRes?.let { context.getDrawable(it) }, emptyRes?.let { context.getDrawable(it) })

  /**
   * Returns the amount to fill in with a "full" drawable. The range is from 0.0 to 1.0.
   * When 0.0 it should be drawn as "empty", when 1.0 it should be drawn as "full",
   * and somewhere in between it should represent a progressive fill level.
   */
  private fun starFillLevel(normalizedRating: Float, starNumber: Int, starCount: Int): Float {
    // Example with five stars and rating 0.5: star 2 starts at 0.4 and gets (0.5 - 0.4) * 5 = 0.5
    // fill, while star 3 starts at 0.6 and stays empty.
    val starSize = 1.0f / starCount
    val fullLevelThreshold = starSize * starNumber
    return if (normalizedRating < fullLevelThreshold)
      0.0f
    else
      min(1.0f, (normalizedRating - fullLevelThreshold) * starCount)
  }
}
