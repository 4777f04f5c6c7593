package by.zalrezo.filter.ui.search

import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.data.SearchForm
import category.IdFormatter

/**
 * Suggestion in category flow: clears location and sorting parameters, sets the search query,
 * resets delivery, selects the suggested category while keeping the title-search mode, then
 * marks the filter as coming from Suggester3 and emits the change.
 */
internal suspend inline fun Filter.applySuggestInCategoryText(
    searchQuery: String,
    suggest: SearchForm.SearchFormItem.OtherCategory,
    vm: SearchVM
) {

    // Read before any edits, so the same mode is restored after the category changes.
    val wasSearchByTitle = this.isSearchByTitle

    clearParameters(
        listOf(
            "parent_category",
            "region",
            Filters.AreaHackConfig.areaHack,
            "area",
            "sort_by"
        )
    )

    setSearchQuery(searchQuery, isTriggerChange = false)
    updateParameter("delivery_enabled", null, isTriggerChange = false)
    // The category is selected by switching to its parent; the raw id is then written to
    // "category".
    IdFormatter.fromCategoryId(suggest.categoryId)?.let {
        this.changeParent(it, triggerChange = false)
    }
    updateParameter("category", "${suggest.categoryId}", isTriggerChange = false)
    this.setSearchByTitle(wasSearchByTitle, isTriggerChange = false)
    vm.processFilter(this)
    this.setFilterOrigin(Filter.FilterOrigin.Suggester3)
    this.setSuggesterType(Filter.SearchSuggesterType.CATEGORY_ONLY)
    // Edits above pass transaction = false; the flag is cleared here, just before the single
    // emitChange.
    data.endEdit()
    emitChange()
}
