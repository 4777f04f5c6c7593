/*
 * Optional holding a non-null value; the data class supplies component1.
 */
package by.zalrezo.re.core.kotlin

/**
 * Contains a value.
 */
data class Some<T : Any>(val value: T) : Optional<T>() {
    override fun toNullable(): T? = value
    override fun toString(): String = "Some($value)"
}
