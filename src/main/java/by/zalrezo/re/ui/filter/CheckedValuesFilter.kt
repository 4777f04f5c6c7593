/*
 * Filters a list of checked values by whether their titles contain the query, ignoring case, and
 * passes the matches to a callback. filter stores the list and callback, then starts Android's
 * Filter, which runs performFiltering and then publishResults.
 */
package by.zalrezo.re.ui.filter

import android.widget.Filter
import by.zalrezo.re.ui.data.CheckedValue

class CheckedValuesFilter : Filter() {

	private var result: ((List<CheckedValue<*>>) -> Unit)? = null

	private var values = listOf<CheckedValue<*>>()

	fun filter(query: String?, values: List<CheckedValue<*>>, result: ((List<CheckedValue<*>>) -> Unit)?) {
		this.values = values
		this.result = result
		filter(query)
	}

	override fun performFiltering(constraint: CharSequence?): FilterResults {
		val result = if (constraint == null) {
			values.toList()
		} else {
			// An empty query keeps every value, since every title contains the empty string.
			values.filter { it.title.lowercase().contains(constraint.toString().lowercase()) }
		}
		return FilterResults().apply {
			this.values = result
			this.count = result.size
		}
	}

	override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
		result?.invoke(results?.values as? List<CheckedValue<*>> ?: emptyList())
	}
}
