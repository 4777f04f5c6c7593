/*
 * A stateless singleton Step, Serializable so a ViewState holding it can be serialized.
 */
package com.fenlelia.trust.feedback.input.ui

import java.io.Serializable

object StepThanks : Step(), Serializable
