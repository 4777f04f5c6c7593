/*
 * Factory contract for creating a StepIndicator sized to a step count.
 */
package com.fenlelia.trust.feedback.input.config

import android.content.Context
import com.fenlelia.trust.feedback.input.ui.StepIndicator

interface StepIndicatorProvider {
    fun createNewStepIndicator(context: Context, numSteps: Int) : StepIndicator
}
