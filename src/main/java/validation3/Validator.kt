/*
 * A single-method check that returns a value of the checked item's type.
 */
package validation3

interface Validator<T> {
    fun validate(item: T): T
}
