/*
 * Base type that concrete steps, such as StepError, subclass.
 */
package com.fenlelia.trust.feedback.input.ui

sealed class Step
