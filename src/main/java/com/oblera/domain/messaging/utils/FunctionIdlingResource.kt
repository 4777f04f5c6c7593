package com.oblera.domain.messaging.utils

import timber.log.Timber

/**
 * Idling resource that becomes idle when the evaluator function returns true for an element.
 */
class FunctionIdlingResource<T>(name: String, isIdleDefault : Boolean = true, debug : Boolean = true) : BooleanIdlingResource(name, isIdleDefault, debug) {

    /**
     * Until updateEvaluator is called, every element yields the constructor's default idle state.
     */
    private var evaluator: (T) -> Boolean = {_ -> isIdleDefault }

    /**
     * Method to update the function which will be used when calling [evaluate] to determine if
     * the resource is idle or not.
     *
     * @return myself
     */
    fun updateEvaluator(evaluator1: (T) -> Boolean) : FunctionIdlingResource<T> {
        this.evaluator = evaluator1
        return this
    }

    /**
     * Evaluates if the current state is idle using the current [evaluator].
     */
    fun evaluate(element: T) {
        // A false result never marks the resource busy; only working() does that, so this can only
        // move it to idle.
        val result = evaluator(element)
        Timber.d("Evaluating $element and result is $result")
        if (result) {
            stop()
        }
    }
}
