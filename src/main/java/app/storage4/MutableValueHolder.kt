/*
 * Marks a ValueHolder as mutable without adding any members.
 */
package app.storage4

interface MutableValueHolder<T : Any> : ValueHolder<T>
