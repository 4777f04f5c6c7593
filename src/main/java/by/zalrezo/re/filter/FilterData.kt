/*
 * Holds a filter's parent id, parameter form, search text and search-by-title flag, plus a second
 * set of the same fields used as an editable snapshot. While snapshot mode is on, the getters,
 * setters and replaceData work on the snapshot fields, so edits are staged without touching the
 * live values. makeSnapshot enters that mode and seeds the copy. applyChanges then commits the
 * copy into the live fields and reports whether anything differed. resetSnapshot leaves the mode
 * and drops the staged search text, title flag and parent id.
 */
package by.zalrezo.re.filter

import by.zalrezo.re.taxonomy.Parameter
import by.zalrezo.re.taxonomy.ParameterValue
import by.zalrezo.re.taxonomy.ParametersComputator
import by.zalrezo.re.taxonomy.ParametersForm
import by.zalrezo.re.taxonomy.backend.entity.ParameterData
import by.zalrezo.re.taxonomy.backend.entity.ParameterRule
import by.zalrezo.re.taxonomy.backend.entity.ParametersOrderRule

@Suppress("UnnecessaryVariable")
data class FilterData(private var parentId: Long, private var parametersForm: ParametersForm) {

    companion object {
        /**
         * A parent id of -1 is what isDefault treats as having no parent; the form is built on
         * empty parameter data.
         */
        val EMPTY = FilterData(
            -1,
            ParametersForm(
                ParametersComputator(
                    ParameterData(
                        mutableMapOf<Long, Parameter>(),
                        mutableListOf<ParameterRule>(),
                        mapOf(),
                        mutableListOf<ParametersOrderRule>()
                    )
                )
            )
        )
    }

    private var isSnapshot: Boolean = false
    private var searchQuery: String? = null
    private var snapsShotSearchQuery: String? = null
    private var snapshotSearchByTitle = false
    private var isSearchByTitle: Boolean = true

    /**
     * Until makeSnapshot runs, this refers to the same form object as parametersForm.
     */
    private var snapshotParametersForm: ParametersForm = parametersForm
    private var snapshotParentId: Long = parentId

    fun setSearchQuery(searchQuery: String?): Boolean {
        // Returns true only when the value differs from the one in the active mode; null and ""
        // count as different.
        if (searchQuery != getSearchQuery()) {
            if (isSnapshot) {
                snapsShotSearchQuery = searchQuery
            } else {
                this.searchQuery = searchQuery
            }
            return true
        }

        return false
    }

    fun setSearchByTitle(isSearchByTitle: Boolean): Boolean {
        if (isSearchByTitle != isSearchByTitle()) {
            if (isSnapshot) {
                snapshotSearchByTitle = isSearchByTitle
            } else {
                this.isSearchByTitle = isSearchByTitle
            }
            return true
        }

        return false
    }

    fun getSearchQuery(): String? {
        return if (isSnapshot) {
            snapsShotSearchQuery
        } else {
            searchQuery
        }
    }

    fun isSearchByTitle(): Boolean {
        return if (isSnapshot) {
            snapshotSearchByTitle
        } else {
            isSearchByTitle
        }
    }

    fun getParentId(): Long = if (isSnapshot) snapshotParentId else parentId

    fun getParameterValues(): Map<String, ParameterValue> = getParametersForm().getParameterValues()

    fun getAllParameterValues(): Map<Long, ParameterValue> = getParametersForm().getAllParameterValues()

    fun clear(excludeParameterNames: List<String>): Boolean = getParametersForm().clear(excludeParameterNames)

    fun setValue(paramName: String, paramValue: String?, findInAllParameters: Boolean = false) {
        getParametersForm().setValue(paramName, paramValue, findInAllParameters)
    }

    fun setQuery(query: Map<String, String>) {
        getParametersForm().setQuery(query)
    }

    fun replaceValue(parameterValue: ParameterValue) {
        getParametersForm().replaceValue(parameterValue)
    }

    fun isEmpty(): Boolean {
        // Parameter values come from the active form, but searchQuery and isSearchByTitle are read
        // from the live fields even in snapshot mode. Empty means no filled parameter, no search
        // text and title search on.
        return getParameterValues().values.firstOrNull { !it.isEmpty } == null && searchQuery.isNullOrEmpty() && isSearchByTitle
    }

    fun isDefault(): Boolean {
        // For example, parentId -1, no search text, title search on and only "sort_by" filled
        // still counts as default, because area, "area" and "sort_by" are skipped.
        val isDefault = (
            isSearchByTitle &&
                parentId == -1L &&
                searchQuery.isNullOrEmpty() &&
                getParameterValues().values
                    .firstOrNull {
                        !(
                            it.name == Filters.ParameterNames.AREA ||
                                it.name == "area" ||
                                it.name == "sort_by"
                            ) &&
                            !it.isEmpty
                    } == null
            )
        return isDefault
    }

    fun isSnapshot(): Boolean = isSnapshot

    fun makeSnapshot() {
        // The form is cloned and the other fields are copied, so staged edits start from the
        // current live state.
        isSnapshot = true
        snapsShotSearchQuery = searchQuery
        snapshotParentId = parentId
        snapshotParametersForm = parametersForm.clone()
        snapshotSearchByTitle = isSearchByTitle
    }

    fun resetSnapshot() {
        isSnapshot = false
        // The snapshot form is left as is; it is not read again until the next makeSnapshot
        // replaces it.
        snapsShotSearchQuery = searchQuery
        snapshotParentId = parentId
        snapshotSearchByTitle = isSearchByTitle
    }

    fun applyChanges(): Boolean {
        var isChanged = false
        if (isSnapshot) {
            isSnapshot = false
            parentId = snapshotParentId
            // A change of parent id alone does not make the result true; only the form, search
            // text and title flag are compared.
            isChanged = !snapshotParametersForm.isSame(parametersForm) || snapsShotSearchQuery != searchQuery || snapshotSearchByTitle != isSearchByTitle
            parametersForm = snapshotParametersForm.clone()
            searchQuery = snapsShotSearchQuery
            isSearchByTitle = snapshotSearchByTitle
        }

        return isChanged
    }

    fun replaceData(parentId: Long, parametersComputator: ParametersComputator) {
        // In snapshot mode the live parent and form stay untouched until applyChanges.
        if (isSnapshot) {
            snapshotParentId = parentId
            snapshotParametersForm.replaceData(parametersComputator)
        } else {
            this.parentId = parentId
            parametersForm.replaceData(parametersComputator)
        }
    }

    private fun getParametersForm(): ParametersForm = if (isSnapshot) snapshotParametersForm else parametersForm
}
