package com.fenlelia.trust.feedback.input.api

/**
 * Exception thrown when an operation that is forbidden due to the feedback being closed happens.
 */
class FeedbackClosedException: RuntimeException()
