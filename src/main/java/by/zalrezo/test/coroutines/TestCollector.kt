/*
 * An empty generic class that EmitCollector takes in its constructor.
 */
package by.zalrezo.test.coroutines

class TestCollector<T>
