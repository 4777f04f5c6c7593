/*
 * Identifies the comment step by its index; tracking reports it plus one.
 */
package com.fenlelia.trust.feedback.input.ui

data class CommentItem(
    val index: Int
) : InputStepItem()
