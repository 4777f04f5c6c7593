/*
 * Holds every parameter of a form in a map keyed by each value's hashCode, and derives from it a
 * name-keyed set of the parameters the ParameterResolver reports as active for the form's own
 * query. Each write goes through updateParameter, which marks the form stale. The next
 * getParametersForQuery call then rebuilds the active set, re-renders the URL templates of
 * external values and empties stored parameters that dropped out of that set. setQuery applies a
 * whole query and fills external values from CatalogRepository tags. clone gives a copy with its
 * own value map.
 */
package by.zalrezo.taxonomy

import by.zalrezo.catalog.backend.CatalogRepository
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import parameter.FormParameterSource
import parameter.TemplateRenderer
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class ParametersForm private constructor(
    parametersComputator: ParameterResolver,
    private val catalogRepository: CatalogRepository?,
    variables: MutableMap<Long, ParameterValue>?,
) : Cloneable {
    /**
     * Active parameters by name; rebuilt by refreshIfStale, and setQuery also writes into it
     * directly.
     */
    var stringParameters: MutableMap<String, ParameterValue> = mutableMapOf()
        private set
    /**
     * Renders URL templates against this form's own values, so rendered URLs follow the
     * parameters.
     */
    private val normalizer = TemplateRenderer(FormParameterSource(this))
    var parametersComputator: ParameterResolver = parametersComputator
        private set
    /**
     * Starts true so that the first read of the active set builds it.
     */
    private val stale = AtomicBoolean(true)
    private val lock = Any()

    /**
     * When variables is given, as clone does, that map is used and the resolver is not asked for
     * values.
     */
    var parametersById: MutableMap<Long, ParameterValue> =
        variables ?: buildParametersById(parametersComputator)
        private set

    val parameterMap: MutableMap<Long, ParameterValue>
        get() {
            return parametersById
        }

    constructor(
        parametersComputator: ParameterResolver,
        catalogRepository: CatalogRepository?,
    ) : this(parametersComputator, catalogRepository, null)


    /**
     * With findInAllParameters the first stored parameter of that name is used; otherwise only an
     * active one is, which triggers a refresh. An unknown name does nothing.
     */
    fun setParameterValue(
        paramName: String,
        paramValue: String?,
        findInAllParameters: Boolean = false
    ) {
        val parameterValue = if (findInAllParameters) {
            parameterMap.values.find { it.name == paramName }
        } else {
            getParametersForQuery()[paramName]
        } ?: return

        applyValueOrClear(parameterValue, paramValue)
    }

    /**
     * Returns true if any external value was replaced during the call.
     */
    fun syncValuesWithUrl(clearValuesIfUrlChanged: Boolean): Boolean {
        var isUpdated = false
        // Repeat while any external URL changed, since one change may affect other templates.
        do {
            // filter copies the entries, so updateParameter can write to the map while this fold
            // runs.
            val updated = this.parameterMap
                .filter { it.value is ParameterValue.SingleExternalValue }
                .entries
                .fold(false) { acc, e ->
                    val fValue = e.value as ParameterValue.SingleExternalValue

                    val new = normalizer.render(e.value.externalValuesUrl ?: "")
                    val changed = if (new != fValue.renderedExternalValuesUrl) {
                        // Reads the stored value again instead of the snapshot, since an earlier
                        // step of this fold may have replaced it.
                        this.parametersById[fValue.hashCode]
                            .let { it as? ParameterValue.SingleExternalValue }
                            ?.let {
                                val modified = it.copy(renderedExternalValuesUrl = new)
                                // With clearValuesIfUrlChanged the stored value is also emptied,
                                // not only given the new URL.
                                if (clearValuesIfUrlChanged) modified.emptyCopy() else modified
                            }
                            ?.also {
                                updateParameter(it)
                                isUpdated = true
                            } != null
                    } else {
                        false
                    }

                    acc || changed
                }
        } while (updated)
        return isUpdated
    }

    /**
     * Returns true only if at least one non-empty value outside excludeItems was emptied.
     */
    fun clearValuesExcept(excludeItems: List<String>): Boolean {
        var isUpdated = false

        this.parameterMap
            .filter {
                it.value.isEmpty().not() && it.value.name !in excludeItems
            }
            .forEach {
                isUpdated = true
                updateParameter(
                    it.value.emptyCopy()
                )
            }

        return isUpdated
    }

    /**
     * Unlike clearValuesExcept, this also rewrites values that are already empty and reports
     * nothing.
     */
    fun clearParametersExcept(excludeParameterNames: List<String> = emptyList()) {
        parameterMap.forEach { e ->
            if (e.value.name !in excludeParameterNames) {
                updateParameter(e.value.emptyCopy())
            }
        }
    }

    /**
     * Empties each stored parameter whose name is missing from the active set, or whose active
     * entry has another hashCode; keys are only overwritten, so the key set stays the same.
     */
    private fun mergeValues(values: Map<String, ParameterValue>) {
        this.parametersById.forEach { e ->
            val v = values[e.value.name]
            if (v == null || v.hashCode != e.value.hashCode) {
                parametersById[e.key] = e.value.emptyCopy()
            }
        }
    }

    /**
     * The copy gets its own synchronized HashMap and starts stale, but shares the resolver and
     * repository.
     */
    public override fun clone(): ParametersForm {
        return ParametersForm(
            this.parametersComputator, catalogRepository, Collections.synchronizedMap(
                HashMap(this.parametersById)
            )
        )
    }

    private fun refreshIfStale() {
        if (this.stale.get()) {
            synchronized(lock) {
                this.stringParameters = buildParameters(this.toQueryMap())

                // A changed URL can change the active set, so one rebuild and a second sync
                // follow; no further rounds run.
                val synced = syncValuesWithUrl(true)
                if (synced) {
                    this.stringParameters = buildParameters(this.toQueryMap())
                    syncValuesWithUrl(true)
                }

                mergeValues(this.stringParameters)

                // Reset last, so the markStale calls made by the updates above leave the form
                // fresh; markStale from another thread waits on lock and is not lost.
                this.stale.getAndSet(false)
            }
        }
    }

    fun getParametersForQuery(
        externalQuery: Map<String, String>? = null,
        isIncludeOriginalQuery: Boolean? = false
    ): Map<String, ParameterValue> {
        return if (externalQuery != null) {
            // Keys present in both maps take the form's own value, because the right-hand map wins
            // in plus: external a=1 and own a=2 give a=2. This path neither caches nor refreshes.
            buildParameters(if (isIncludeOriginalQuery == true) externalQuery + toQueryMap() else externalQuery)
        } else {
            this.refreshIfStale()
            this.stringParameters
        }
    }

    private fun buildParameters(query: Map<String, String>): MutableMap<String, ParameterValue> {
        // Resolved parameters are swapped for the stored value with the same hashCode, or dropped
        // if none is stored; a null name becomes the empty key, and a repeated name keeps the last
        // one.
        return this.parametersComputator.resolveParams(query)
            .mapNotNull { this.parameterMap[it.hashCode] }
            .associate { it.name.orEmpty() to it }
            .toMutableMap()
    }

    fun isSameAs(parametersForm: ParametersForm): Boolean {
        // True only when both forms hold the same keys and an equal value under each.
        if(this.parametersById.size != parametersForm.parametersById.size){
            return false
        }

        return this.parametersById.keys.all { parametersForm.parametersById.containsKey(it) }
                && this.parametersById.all { it.value.value == parametersForm.parametersById[it.key]?.value }
    }

    /**
     * Only non-empty, named parameters with a non-empty displayValue appear; lists use
     * serializedValue, and two parameters with one name collapse into one key.
     */
    fun toQueryMap(): Map<String, String> {
        return this
            .parameterMap
            .toMutableMap()
            .filter { it.value.isEmpty() == false && it.value.name.isNullOrEmpty().not() && it.value.displayValue.isNullOrEmpty().not() }
            .mapKeys { it.value.name.orEmpty() }
            .mapValues { entry ->
                if (entry.value is ParameterValue.List) {
                    (entry.value as ParameterValue.List).serializedValue
                } else {
                    entry.value.displayValue
                }.orEmpty()
            }
    }

    private fun buildParametersById(parametersComputator: ParameterResolver): MutableMap<Long, ParameterValue> {
        return parametersComputator.buildParameterValues().associateBy { it.hashCode }.toMutableMap()
    }


    fun markStale() {
        synchronized(lock) {
            this.stale.getAndSet(true)
        }
    }

    /**
     * Discards all current values and takes fresh ones from the new resolver.
     */
    fun setParametersComputator(parametersComputator: ParameterResolver) {
        this.parametersComputator = parametersComputator
        this.parametersById = Collections.synchronizedMap(
            HashMap(buildParametersById(parametersComputator))
        )
        this.markStale()
    }

    fun updateParameter(parameterValue: ParameterValue) {
        // A hashCode that is not stored is ignored, so this never adds a parameter.
        if (this.parameterMap.containsKey(parameterValue.hashCode)) {
            this.parameterMap[parameterValue.hashCode] = parameterValue
            markStale()
        }
    }

    suspend fun setQuery(query: Map<String, String>) {
        // Each entry is looked up among the parameters active for the whole incoming query. Plain
        // values are applied at once; external ones are collected with their raw text for the tag
        // lookup.
        val values = query.entries.mapNotNull { (k, v) ->
            val value = this.getParametersForQuery(query)[k]
            val externalPair = if (value is ParameterValue.SingleExternalValue) {
                value to v
            } else {
                if (value != null) {
                    applyValueOrClear(value, v)
                }

                null
            }

            externalPair
        }

        if (values.isEmpty()) {
            return
        }

        // Without a repository the external values keep their current state.
        val catalogRepository = this.catalogRepository ?: return

        catalogRepository.getTagsByValues(values.map { it.second })
            .apply {
                // A failure is thrown only when no tags came back; otherwise any tags that arrived
                // are used.
                if (this.getOrNull().isNullOrEmpty() && this.isFailure) {
                    throw this.exceptionOrNull() ?: IllegalStateException("Something went wrong")
                }

                // Tags are matched to the collected pairs by position, and extra tags are ignored.
                this.getOrNull()
                    ?.forEachIndexed { index, tag ->
                        values.getOrNull(index)?.let { pair ->
                            val v = pair.first.copy(single = ParameterValueItem(tag.value, tag.labels, null))
                            parameterMap[pair.first.hashCode] =
                                pair.first.copy(single = ParameterValueItem(tag.value, tag.labels, null))
                            // Written directly so the new value is visible in the active set
                            // before the next refresh.
                            stringParameters[pair.first.name.orEmpty()] = v
                            markStale()
                        }
                    }
            }

        // Re-renders URLs that depend on the new values without emptying them.
        syncValuesWithUrl(false)
    }

    /**
     * When withRawValue returns null, the parameter is emptied rather than left with its old
     * value.
     */
    private fun applyValueOrClear(parameterValue: ParameterValue, paramValue: String?) {
        val updated =
            parameterValue.withRawValue(paramValue)?.also { updateParameter(it) }

        if (updated == null) {
            updateParameter(
                parameterValue.emptyCopy()
            )
        }
    }
}
