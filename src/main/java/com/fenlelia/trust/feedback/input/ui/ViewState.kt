/*
 * Mutable screen state that starts at the question-loading step, with no comment, on pager page
 * zero.
 */
package com.fenlelia.trust.feedback.input.ui

import java.io.Serializable

internal data class ViewState(
    var currentStep: Step = StepLoadQuestions,
    var temporaryComment: String? = null,
    var viewPagerIndex: Int = 0
) : Serializable
