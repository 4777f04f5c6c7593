/*
 * Names the two kinds of request a step error can come from: loading questions or sending answers.
 */
package com.fenlelia.trust.feedback.input.ui

internal enum class RequestType { LOAD_QUESTIONS, SEND_ANSWERS }
