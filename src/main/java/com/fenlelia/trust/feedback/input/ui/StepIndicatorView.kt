/*
 * Lays out a horizontal row of numbered StepCounterView circles and reports taps through
 * interactionListener with the zero-based step index. Assigning numberOfSteps rebuilds every
 * counter, and the new counters all start inactive. setActiveStep therefore has to be called again
 * after each change to restore the highlighting.
 */
package com.fenlelia.trust.feedback.input.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.fenlelia.trust.feedback.R
import kotlin.properties.Delegates

internal class StepIndicatorView : LinearLayout, StepIndicator {

  constructor(context: Context) : super(context) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : super(context, attrs, defStyleAttr) { init() }

  private fun init() {
    orientation = HORIZONTAL
    // Layout previews show four steps with the first three active.
    if (isInEditMode) {
      numberOfSteps = 4
      setStep(2)
    }
  }

  /**
   * Every assignment, even of the same value, runs recreateViews.
   */
  var numberOfSteps by Delegates.observable(0) { _, _, _ -> recreateViews() }
  override var interactionListener: StepIndicator.InteractionListener? = null

  internal fun recreateViews() {
    removeAllViews()
    for (index in 0 until numberOfSteps) {
      val stepView = createStepView(index)
      addView(stepView)
    }
  }

  /**
   * Counters display number + 1 but report the zero-based number when tapped; each one gets a
   * square size and a right margin for spacing.
   */
  private fun createStepView(number: Int): TextView {
    val stepCounter = StepCounterView(context)
    stepCounter.setStepNumber(number + 1)
    val sizePx = resources.getDimension(R.dimen.trust_step_button).toInt()
    val spacingPx = resources.getDimension(R.dimen.trust_spacing_regular).toInt()
    val lp = LayoutParams(sizePx, sizePx)
    lp.setMargins(0, 0, spacingPx, 0)
    stepCounter.layoutParams = lp
    stepCounter.setOnClickListener { interactionListener?.stepSelected(number) }
    return stepCounter
  }

  /**
   * Marks every counter up to and including step as active; for example, step 1 of 4 lights
   * counters 1 and 2 and is announced as step 2 of 4.
   */
  private fun setStep(step: Int) {
    // Update steps visual style
    val steps = arrayListOf<StepCounterView>()
    // Only StepCounterView children are tinted, while the description still counts every child.
    for (index in 0 until childCount) {
      val view = getChildAt(index)
      if (view is StepCounterView) {
        steps.add(view)
      }
    }

    // Update active state for steps
    steps.forEachIndexed { index, stepView -> stepView.isActive = index <= step }

    // Content description
    contentDescription = resources.getString(R.string.trust_content_desc_current_step, step + 1, childCount)
  }

  override fun setActiveStep(activeStep: Int) = setStep(activeStep)

  override fun setLastCompletedStep(lastCompletedStep: Int) {
    // Nothing to do
  }
}
