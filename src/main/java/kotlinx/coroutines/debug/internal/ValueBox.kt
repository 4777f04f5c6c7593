/*
 * Holds one nullable value in a final field that Java reads directly.
 */
package kotlinx.coroutines.debug.internal

internal class ValueBox(@JvmField val value: Any?)
