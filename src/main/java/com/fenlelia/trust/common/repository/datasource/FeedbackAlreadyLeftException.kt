package com.fenlelia.trust.common.repository.datasource

/**
 * Exception thrown in Trust Feedback when the
 * user already left a review for the given entity
 */
internal class FeedbackAlreadyLeftException : Exception()
