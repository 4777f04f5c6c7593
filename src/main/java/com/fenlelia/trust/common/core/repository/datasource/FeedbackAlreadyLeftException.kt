/*
 * Plain Exception subclass with no message or state, told apart only by its type.
 */
package com.fenlelia.trust.common.core.repository.datasource

class FeedbackAlreadyLeftException : Exception()
