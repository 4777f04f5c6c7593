/*
 * Singleton empty Optional; both accessors return null and it prints as None.
 */
package by.zalrezo.re.core.kotlin

/**
 * Contains a none.
 */
object None : Optional<Nothing>() {
    override fun component1(): Nothing? = null
    override fun toNullable(): Nothing? = null
    override fun toString(): String = "None"
}
