/*
 * Holds whether submit is enabled and which hint to show.
 */
package com.fenlelia.trust.feedback.input.ui

import com.fenlelia.trust.feedback.input.config.HintType

internal data class QuestionConfig(
    val submitButtonEnabled: Boolean,
    val hintType: HintType
)
