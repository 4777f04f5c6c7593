package com.fenlelia.trust.feedback.input.ui

/**
 * Represents a single question inside the list of available questions, as displayed to the user.
 *
 * @property questionText question text that will be displayed to the user.
 * @property hintText hint for the question that can be shown on demand to the user
 * @property skippable whether the user is allowed to skip this question or not
 */
internal data class QuestionItem(
    val index: Int,
    val questionLink: String,
    val questionText: String?,
    val hintText: String? = null,
    val skippable: Boolean?
) : InputStepItem()
