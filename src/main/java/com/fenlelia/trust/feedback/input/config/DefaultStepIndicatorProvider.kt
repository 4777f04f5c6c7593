/*
 * Supplies the stock step indicator: a StepIndicatorView whose numberOfSteps is set from the
 * requested count.
 */
package com.fenlelia.trust.feedback.input.config

import android.content.Context
import com.fenlelia.trust.feedback.input.ui.StepIndicator
import com.fenlelia.trust.feedback.input.ui.StepIndicatorView

class DefaultStepIndicatorProvider : StepIndicatorProvider {
    override fun createNewStepIndicator(context: Context, numSteps: Int): StepIndicator =
            StepIndicatorView(context).apply { numberOfSteps = numSteps }
}
