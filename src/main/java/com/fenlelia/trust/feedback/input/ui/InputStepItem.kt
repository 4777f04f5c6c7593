/*
 * Sealed base for pager items, such as question and comment items.
 */
package com.fenlelia.trust.feedback.input.ui

sealed class InputStepItem
