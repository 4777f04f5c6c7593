package com.fenlelia.trust.feedback.input.ui

interface StepIndicator {

  /**
   * Index is 0 based, matching stepSelected.
   */
  fun setActiveStep(activeStep: Int)

  /**
   * Sets last completed step
   * @param lastCompletedStep Index (0 based) of the last completed step
   */
  fun setLastCompletedStep(lastCompletedStep: Int)

  var interactionListener: InteractionListener?

  interface InteractionListener {
    // Receives the 0 based index of the tapped step.
    fun stepSelected(step: Int)
  }
}
