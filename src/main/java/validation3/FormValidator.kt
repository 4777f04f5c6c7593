/*
 * Picks a validator by the item's runtime simple class name; items with no matching validator come
 * back unchanged.
 */
package validation3

open class FormValidator<T>(private val items: Map<String, Validator<T>>) {

    fun validateAll(items: List<T>): List<T> {
        return items.map { validate(it) }
    }

    fun validate(item: T): T {
        return items[item!!.javaClass.simpleName]?.validate(item) ?: item
    }
}
