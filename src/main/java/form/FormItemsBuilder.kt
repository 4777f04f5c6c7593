/*
 * A single-method interface that turns a value of type T into a list of form items.
 */
package form

fun interface FormItemsBuilder<T, S : Any> {
    fun buildItems(value: T): List<S>
}
