package by.zalrezo.filter.ui.search

import by.zalrezo.filter.Filter

/**
 * Applies a clicked suggestion to the filter: clears the category, runs the optional extra
 * action, then either clears the search query or applies the URL query and processes the
 * filter, and finally stores the suggestion info and emits the history apply.
 */
internal suspend inline fun Filter.applySuggestionClick(
    noinline additionalFilterAction: ((Filter) -> Unit)?,
    urlQuery: String?,
    vm: SearchVM,
    suggestionInfo: Filter.SuggestionInfo?
) {
        // Category and parent category are cleared first, so additionalFilterAction always sees a
        // filter without them.
        buildFilterEditor {
            setParameter("category", null)
            setParameter("parent_category", null)
        }

    additionalFilterAction?.invoke(this)

    // An empty query counts as none: the search query is cleared and processFilter is skipped.
    if (urlQuery.isNullOrEmpty()) {
        setSearchQuery(null, isTriggerChange = false)
        setSuggestionInfo(suggestionInfo)
        emitHistoryApply()
    } else {
        this.applyQuery(urlQuery)
        vm.processFilter(this)
        setSuggestionInfo(suggestionInfo)
        emitHistoryApply()
    }
}
