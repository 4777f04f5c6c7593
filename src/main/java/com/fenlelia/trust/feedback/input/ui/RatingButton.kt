/*
 * Renders one selectable rating icon with an optional subtitle and a ring that pulses on click.
 * setup must run first: it builds a cross-fading TransitionDrawable from the unselected and
 * selected icons, sets the subtitle, the ring drawable and the accessibility text, then forces the
 * unselected look. After that, setSelected fades between the two icon layers and scales the icon.
 * It tracks the current state in stateSelected, so repeated calls with the same value don't
 * restart the fade.
 */
package com.fenlelia.trust.feedback.input.ui

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenlelia.trust.common.util.trustAsRasterisedIfVector
import com.fenlelia.trust.common.util.trustBind
import com.fenlelia.trust.common.util.trustGetThemeColorAttribute
import com.fenlelia.trust.common.util.trustGetThemeDimensionAttribute
import com.fenlelia.trust.common.util.trustVisible
import com.fenlelia.trust.feedback.R
import com.fenlelia.trust.feedback.input.config.RatingButtonConfig

internal class RatingButton : RelativeLayout {

  private val iconView: ImageView by trustBind(R.id.rating_icon)
  private val subtitleView: TextView by trustBind(R.id.subtitle)
  private val animationView: ImageView by trustBind(R.id.animation_image)

  /**
   * Read-only from outside; setSelected compares against it to decide whether the icon fade has to
   * run.
   */
  var stateSelected = false
    private set

  /**
   * Each constructor inflates the same layout into this view and turns off child clipping, so the
   * scaled icon and the ring can draw beyond these bounds.
   */
  constructor(context: Context) : super(context) {
    LayoutInflater.from(context).inflate(R.layout.trust_rating_button_layout, this, true)
    clipChildren = false
    isClickable = true
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    LayoutInflater.from(context).inflate(R.layout.trust_rating_button_layout, this, true)
    clipChildren = false
    isClickable = true
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    LayoutInflater.from(context).inflate(R.layout.trust_rating_button_layout, this, true)
    clipChildren = false
    isClickable = true
  }

  fun setup(config: RatingButtonConfig, rating: Int, maxRating: Int) {

    // Icon selected & unselected states setup
    val applyColorFilter = config.selectedDrawable == null
    // When no selected drawable is configured, a copy of the unselected one is tinted instead;
    // mutate gives the copy its own state, so the color filter doesn't also tint the unselected
    // icon.
    val unselectedDrawable = config.unselectedDrawable
    val selectedDrawable = config.selectedDrawable
      ?: config.unselectedDrawable.constantState!!.newDrawable().mutate()

    // Apply color filter on selected icon if no drawable is provided for this state
    if(applyColorFilter) {
      selectedDrawable.setColorFilter(context.trustGetThemeColorAttribute(R.attr.trust_ratingButtonColor)!!, PorterDuff.Mode.SRC_IN)
    }

    // Layer 0 is the unselected icon and layer 1 the selected one, so startTransition fades toward
    // selected and reverseTransition fades back.
    val transitionDrawable: TransitionDrawable = TransitionDrawable(
      arrayOf(unselectedDrawable.trustAsRasterisedIfVector(resources), selectedDrawable.trustAsRasterisedIfVector(resources)))
    iconView.setImageDrawable(transitionDrawable)

    // Subtitle
    subtitleView.trustVisible(config.subtitle != null)
    subtitleView.text = config.subtitle

    // Animation
    animationView.setImageDrawable(createAnimationDrawable())

    // Content description
    iconView.contentDescription = resources.getString(R.string.trust_content_desc_rate, rating, maxRating)

    // stateSelected is still false here, so no fade runs; this call only shrinks the icon at once
    // to its unselected scale.
    setSelected(false, false)
  }

  fun setSelected(selected: Boolean, animate: Boolean) {
    val changed = stateSelected != selected
    stateSelected = selected

    // A zero duration makes the fade and the scale jump straight to their end state.
    val duration = if (animate) ANIMATION_DURATION else 0

    // Update states
    val transitionDrawable = iconView.drawable as TransitionDrawable
    // Only a real change moves the transition, so calling with the current state leaves the icon
    // as it is.
    when {
      selected && changed -> transitionDrawable.startTransition(duration)
      !selected && changed -> transitionDrawable.reverseTransition(duration)
      else -> {
        // state is equals
      }
    }

    // Update size
    setSize(selected, animate)
  }

  private fun setSize(selected: Boolean, animate: Boolean) {
    // Selected icons render at full size, and unselected ones shrink by the ratio of the two
    // themed sizes; for example, 32 / 48 gives a scale of about 0.67.
    val scale = if (selected) {
      1F
    } else {
      val iconSize = context.trustGetThemeDimensionAttribute(R.attr.trust_ratingButtonSize)!!
      val unselectedSize = context.trustGetThemeDimensionAttribute(R.attr.trust_ratingButtonSizeUnselected)!!
      unselectedSize / iconSize
    }

    val duration = if (animate) ANIMATION_DURATION else 0
    iconView.animate().scaleX(scale).scaleY(scale).setDuration(duration.toLong()).start()
  }

  private fun createAnimationDrawable(): Drawable {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.OVAL
    val strokeWidth = resources.getDimension(R.dimen.trust_rated_animation_stroke).toInt()
    // The ring gets a stroke only if the primary color resolves; otherwise the oval stays fully
    // transparent.
    context.trustGetThemeColorAttribute(R.attr.trust_primaryColor)?.let { drawable.setStroke(strokeWidth, it) }
    drawable.setColor(Color.TRANSPARENT)
    return drawable
  }

  fun playClickBackgroundAnimation() {
    animationView.visibility = View.VISIBLE
    // A fresh AnimatorSet is inflated on each click and aimed at the ring view, which is made
    // visible first so the animation can be seen.
    val animation = AnimatorInflater.loadAnimator(context, R.animator.trust_face_background_animation) as AnimatorSet
    animation.setTarget(animationView)
    animation.start()
  }

  companion object {
    internal const val ANIMATION_DURATION = 300
  }
}
