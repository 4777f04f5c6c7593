/*
 * A stateless singleton Step; ViewState uses it as the default current step.
 */
package com.fenlelia.trust.feedback.input.ui

import java.io.Serializable

object StepLoadQuestions : Step(), Serializable
