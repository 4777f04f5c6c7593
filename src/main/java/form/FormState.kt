/*
 * Keeps a form's items and publishes snapshots of them on a shared flow. reload rebuilds the items
 * from currentValue, replaceItem swaps one item, and submit validates all of them; after the first
 * submit, every replaced item is validated at once. When findErrorPosition, supplied by
 * subclasses, reports no error, submit emits currentValue on valueFlow; otherwise it emits a
 * snapshot that asks to scroll to the error. The save button is enabled only when there is no
 * error and currentValue differs from savedValue.
 */
package form

import by.zalrezo.core.ktx.replaceElement
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import validation3.FormValidator

abstract class FormState<T, S : Any>(
    formItemsBuilder: FormItemsBuilder<T, S>,
    private val validator: FormValidator<S>
) {

    // Set by the first submit; from then on replaced items are validated right away
    private var encoded = false
    private val currentFieldValues = formItemsBuilder

    class Snapshot<S : Any>(
        val items: List<S>,
        val isSaveButtonEnabled: Boolean,
        val containsChanges: Boolean,
        val scrollPosition: Int?
    )

    protected val stateFlow = MutableSharedFlow<Snapshot<S>>()
    val state: SharedFlow<Snapshot<S>>
        get() = stateFlow
    protected val mutableValueFlow = MutableSharedFlow<T>()

    val valueFlow: SharedFlow<T> get() = mutableValueFlow
    var items: MutableList<S> = mutableListOf()
        private set

    var currentValue: T? = null
    var savedValue: T? = null

    suspend fun replaceItem(whatReplace: S, newItem: S) {
        val replacedItem = if (encoded) validator.validate(newItem) else newItem
        items.replaceElement(whatReplace, replacedItem)
        triggerChange()
    }

    open suspend fun reload() {
        // Does nothing while currentValue is null, so no snapshot is emitted.
        currentValue?.let {
            items = currentFieldValues.buildItems(it).toMutableList()
            triggerChange()
        }
    }

    suspend fun submit() {
        encoded = true
        items = validator.validateAll(items).toMutableList()
        if (findErrorPosition() == null) {
            currentValue?.let { mutableValueFlow.emit(it) }
        } else {
            triggerChange(true)
        }
    }

    abstract fun findErrorPosition(): Int?

    open suspend fun handleError(error: Throwable): Boolean {
        return false
    }

    suspend fun triggerChange(isScrollToErrorEnabled: Boolean = false) {
        // Copies the items so the emitted snapshot keeps its own list, apart from the mutable
        // items property.
        val items = mutableListOf<S>().apply {
            addAll(this@FormState.items)
        }
        val errorPosition = findErrorPosition()
        val containsChanges = currentValue != savedValue
        stateFlow.emit(
            Snapshot(
                items = items,
                isSaveButtonEnabled = errorPosition == null && containsChanges,
                containsChanges = containsChanges,
                scrollPosition = errorPosition.takeIf { isScrollToErrorEnabled },
            )
        )
    }
}
