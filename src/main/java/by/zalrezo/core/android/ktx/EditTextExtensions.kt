/*
 * EditText helpers: a coroutine debounce that reports text only after typing pauses, and edits to
 * the InputFilter array for length limits.
 */
package by.zalrezo.core.android.ktx

import android.text.InputFilter
import android.text.TextWatcher
import android.widget.AutoCompleteTextView
import android.widget.EditText
import textwatcher.SimpleTextWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

inline fun EditText.debounce(
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    time: Long = 200,
    scope: CoroutineScope,
    crossinline func: (s: CharSequence) -> Unit
): TextWatcher {
    // Shared by every callback of this watcher; holds the pending delayed call so the next
    // keystroke can cancel it.
    var job: Job? = null
    val textWatcher = object: SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (this@debounce is AutoCompleteTextView
                && this@debounce.isPerformingCompletion) {
                // Ignore text set by selecting a completion from the dropdown
                return
            }
            super.onTextChanged(s, start, before, count)

            // Example: with the default 200 ms, typing at 0, 100 and 250 ms calls func once, at
            // 450 ms.
            job?.cancel()
            job = scope.launch {
                delay(unit.toMillis(time))
                func(s)
            }
        }
    }
    // Returned so the caller can pass it to removeTextChangedListener.
    addTextChangedListener(textWatcher)
    return textWatcher
}

inline fun EditText.removeLengthFilter() {
    val filters = filters.toMutableList()
    filters.indexOfFirst { it is InputFilter.LengthFilter }.let {
        // Removes only the first LengthFilter; the others keep their order.
        if (it != -1) filters.removeAt(it)
    }
    this.filters = filters.toTypedArray()
}

inline fun EditText.setMaxLength(maxLength: Int) {
    // Replaces every existing filter, not just a previous length limit.
    val filters = arrayOfNulls<InputFilter>(1)
    filters[0] = InputFilter.LengthFilter(maxLength)
    this.filters = filters
}
