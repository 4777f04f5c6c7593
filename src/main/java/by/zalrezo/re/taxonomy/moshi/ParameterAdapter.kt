/*
 * Moshi adapter that turns parsed parameter metadata into ParameterData. fromJson pulls the
 * parameter map, rules, sort orders and sort-order rules out of the nested metadata, substituting
 * empty mutable collections wherever a level is null. Each parameter entry is converted by
 * createFilterParam. That method relies on helpers that read a deduplication field by reflection,
 * map the type string, pick a UI view and rescale input-range bounds.
 */
package by.zalrezo.re.taxonomy.moshi

import by.zalrezo.re.taxonomy.Parameter
import by.zalrezo.re.taxonomy.backend.entity.ParamJson
import by.zalrezo.re.taxonomy.backend.entity.ParameterData
import by.zalrezo.re.taxonomy.backend.entity.ParametersMetadataJson
import by.zalrezo.re.taxonomy.backend.entity.Range
import by.zalrezo.re.taxonomy.backend.entity.UiComponentJson

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import kotlin.reflect.full.memberProperties

class ParameterAdapter {
    /**
     * Each sort-order list is copied into a mutable list under its key, and the rule lists are
     * copied too, so ParameterData holds its own mutable collections.
     */
    @FromJson
    fun fromJson(parametersMetadataJson: ParametersMetadataJson?): ParameterData =
        ParameterData(
            params = createFilterParamsWithDeduplicationField(parametersMetadataJson),
            paramRules = parametersMetadataJson?.parameters?.rules?.toMutableList() ?: mutableListOf(),
            sortOrders =
            parametersMetadataJson?.parametersOrder?.orders?.mapValues { it.value.toMutableList() }
                ?: hashMapOf(),
            sortOrderRules = parametersMetadataJson?.parametersOrder?.rules?.toMutableList() ?: mutableListOf()
        )

    private fun createFilterParamsWithDeduplicationField(
        parametersMetadataJson: ParametersMetadataJson?
    ): MutableMap<Long, Parameter> =
        parametersMetadataJson?.parameters?.let { parameters ->
            parameters.params?.mapValues {
                // Map keys are kept as they are, and every parameter receives the same
                // deduplicationKey from the enclosing parameters block.
                createFilterParam(
                    paramJson = it.value,
                    deduplicationKey = parameters.deduplicationKey
                )
            }?.toMutableMap() ?: hashMapOf()
        } ?: hashMapOf()

    private fun createFilterParam(
        paramJson: ParamJson,
        deduplicationKey: String?
    ): Parameter =
        Parameter(
            id = paramJson.id,
            name = paramJson.name,
            urlName = if (paramJson.name == AREA) RE_SEARCH_AREA else paramJson.urlName,
            deduplicationValue = getDeduplicationValue(paramJson, deduplicationKey),
            type = getParameterType(paramJson.type),
            view = view(paramJson.uiComponentJson),
            label = paramJson.labels?.name,
            placeholder = paramJson.labels?.placeholder,
            values = paramJson.values ?: emptyList(),
            range = changeRangeValues(paramJson.view, paramJson.range),
            required = paramJson.isRequired
        )

    private fun getDeduplicationValue(
        paramJson: ParamJson,
        deduplicationKey: String?
    ): String? {
        val paramMap = paramJson::class.memberProperties.associateBy { it.name }
        // Finds the ParamJson property whose name equals deduplicationKey and reads it through its
        // getter. A null key or an unknown name yields the string "null", because toString is
        // applied to the null result.
        return paramMap[deduplicationKey]?.call(paramJson).toString()
    }

    /**
     * Null or unrecognized type strings default to TEXT.
     */
    private fun getParameterType(type: String?): Parameter.Type =
        when (type) {
            "int" -> Parameter.Type.NUMBER
            "string" -> Parameter.Type.TEXT
            "bool" -> Parameter.Type.BOOL
            else -> Parameter.Type.TEXT
        }

    // Values of input ranges are divided by 100
    private fun changeRangeValues(
        view: String?,
        range: Range?
    ): Range? =
        range?.takeIf { view == "input_range" }
            ?.run {
                // Only ranges whose view is "input_range" are rescaled, with the step and every
                // bound divided by 100, so lower 150000 becomes 1500; other ranges are returned
                // unchanged.
                copy(
                    step = step?.div(100),
                    lower = lower?.div(100),
                    upper = upper?.div(100),
                    default_lower = default_lower?.div(100),
                    default_upper = default_upper?.div(100)
                )
            } ?: range

    private fun view(uiComponentJson: UiComponentJson?): String? =
        uiComponentJson?.run {
            // A component type not listed in Parameter.View.types is replaced by fallbackType, and
            // a null component gives a null view.
            type?.takeIf { Parameter.View.types.contains(it) } ?: fallbackType
        }

    @ToJson
    fun toJson(parameterData: ParameterData): String = ""

    companion object {
        /**
         * A parameter whose name equals AREA gets RE_SEARCH_AREA as its urlName instead of the one
         * from JSON.
         */
        private const val AREA = "area_hack"
        private const val RE_SEARCH_AREA = "ar"
    }
}
