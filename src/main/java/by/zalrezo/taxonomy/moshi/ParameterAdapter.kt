/*
 * Maps backend parameter metadata, already read by Moshi into ParametersMetadataJson, into a
 * ParameterData. fromJson calls parseParameters, which builds each Parameter through
 * createParameter; that method takes its fields from getPropertyValue, parseType, resolveUiType
 * and scaleRange. Rules and orders are copied into mutable collections.
 */
package by.zalrezo.taxonomy.moshi

import by.zalrezo.taxonomy.Parameter
import by.zalrezo.taxonomy.backend.entity.ParamJson
import by.zalrezo.taxonomy.backend.entity.ParameterData
import by.zalrezo.taxonomy.backend.entity.ParametersMetadataJson
import by.zalrezo.taxonomy.backend.entity.Range
import by.zalrezo.taxonomy.backend.entity.UiComponentJson

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import kotlin.reflect.full.memberProperties

class ParameterAdapter {
    // For "input_range" views every bound of the range is divided by 100
    fun scaleRange(view: String?, range: Range?) : Range? {
        // A null range stays null whatever the view is.
        if (range == null)
            return null

        // Only the exact view "input_range" is scaled, so an upper bound of 5000 becomes 50; any
        // other view, null included, returns the same range object.
        return when (view) {
            "input_range" -> range.copy(
                step = range.step?.div(100),
                upper = range.upper?.div(100),
                lower = range.lower?.div(100),
                defaultUpper = range.defaultUpper?.div(100),
                defaultLower = range.defaultLower?.div(100))
            else -> range
        }
    }
    /**
     * A name of "area_hack" forces the url name "ar", missing values become an empty list, and the
     * deduplication value is the text "null" when no property matches the key.
     */
    fun createParameter(param: ParamJson, deduplicationKey: String): Parameter =
        Parameter(
                param.id,
                param.name,
                if (param.name == "area_hack") "ar" else param.urlName,
                getPropertyValue(param, deduplicationKey),
                parseType(param.type),
                resolveUiType(param.uiComponentJson),
                param.labels?.name,
                param.labels?.placeholder,
                param.values ?: emptyList(),
                scaleRange(param.view, param.range),
                param.isRequired,
                param.externalValuesUrl,
                param.hint,
                param.isType
        )

    fun parseParameters(
            metadata: ParametersMetadataJson?): Map<Long, Parameter> {
        // A null metadata, parameters block or params map yields an empty map.
        val params =  metadata?.parameters?.params ?: return hashMapOf()
        // Keys are kept; every value uses the one deduplicationKey from the metadata.
        return params
                .mapValues { createParameter(it.value, metadata.parameters.deduplicationKey) }.toMap()
    }

    // Reads, via reflection, the value of the property whose name equals deduplicationKey
    fun getPropertyValue(param: ParamJson, deduplicationKey: String) =
            param::class.memberProperties.find { it.name == deduplicationKey }?.call(param).toString()

    /**
     * Null and unrecognised strings fall back to TEXT, like "string".
     */
    fun parseType(type: String?): Parameter.Type {
        return when (type) {
            "int" -> Parameter.Type.NUMBER
            "string" -> Parameter.Type.TEXT
            "bool" -> Parameter.Type.BOOL
            else -> Parameter.Type.TEXT
        }
    }

    fun resolveUiType(ui: UiComponentJson?): String? {
        // A null ui yields null on both branches; a type not listed in viewTypes is replaced by
        // fallbackType.
        return if (ui?.type in Parameter.ViewTypes.viewTypes)
            ui?.type
        else
            ui?.fallbackType
    }

    @FromJson
    fun fromJson(json: ParametersMetadataJson?): ParameterData {
        val params = parseParameters(json)
        // A null input or missing part yields an empty mutable collection instead of failing.
        val bindParams = json?.parameters?.rules?.toMutableList() ?: arrayListOf()
        val nextParams = json?.parametersOrder?.orders?.mapValues { it.value.toMutableList() } ?: hashMapOf()
        val optionsParamsOrder = json?.parametersOrder?.rules?.toMutableList() ?: arrayListOf()

        return ParameterData(params.toMutableMap(), bindParams, nextParams, optionsParamsOrder)
    }

    @ToJson
    fun toJson(parameterData: ParameterData): String {
        return ""
    }
}
