/*
 * A FlowCollector whose emit throws NullPointerException for every value.
 */
package by.zalrezo.test.coroutines

import kotlinx.coroutines.flow.FlowCollector

class EmitCollector<T>(testCollector: TestCollector<T>)
    : FlowCollector<T> {
    override suspend fun emit(value: T) {
        throw NullPointerException()
    }

}
