/*
 * Filters a list of CheckedValue items by a case-insensitive substring match on their titles and
 * hands the matches to a callback. filterValues stores the list and the callback before calling
 * Filter.filter, so performFiltering and publishResults later read that shared state.
 */
package filter.ui

import android.annotation.SuppressLint
import android.widget.Filter

import by.zalrezo.re.ui.data.CheckedValue

import java.util.Locale

class CheckedValueFilter : Filter() {
    private var values: List<CheckedValue<*>> = emptyList()
    private var resultCallback: ((List<CheckedValue<*>>) -> Unit)? = null

    fun filterValues(
        query: String?,
        values: List<CheckedValue<*>>,
        result: ((List<CheckedValue<*>>) -> Unit)?
    ) {
        this.values = values
        resultCallback = result
        filter(query)
    }

    @SuppressLint("DefaultLocale")
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        // A null query keeps every item, and toList returns a copy rather than the stored list
        // itself.
        val filteredValues = if (constraint == null) {
            values.toList()
        } else {
            values.filter {
                // Both sides are lowercased with Locale.ROOT, so the query "aB" matches the title
                // "Cab".
                it.title.lowercase(Locale.ROOT)
                    .contains(constraint.toString().lowercase(Locale.ROOT))
            }
        }

        return FilterResults().apply {
            this.values = filteredValues
            this.count = filteredValues.size
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // If the result is missing or not a list, the callback gets an empty list.
        resultCallback?.invoke((results?.values as? List<CheckedValue<*>>).orEmpty())
    }
}
