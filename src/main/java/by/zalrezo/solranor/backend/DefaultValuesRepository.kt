/*
 * Emits a single map of default field values for advert insertion, read from a JSON feature
 * toggle. The map starts from its "common" section, and the section for the given category
 * overrides matching keys. A missing or empty toggle, or JSON that fails to parse, is logged and
 * becomes an empty map. The work runs on the IO dispatcher.
 */
package by.zalrezo.solranor.backend

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.feature.toggles.FeatureToggles
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.ErrorLogger

class DefaultValuesRepository(private val dispatchers: DispatcherProvider) {

    private val moshi = Moshi.Builder().build()

    /**
     * The flow is cold, so each collector reads the toggle again. A null categoryId produces the
     * key "category_null", which usually matches no section, leaving only the common values.
     */
    fun getDefaultValues(categoryId: Int?) = flow {
        val defaultValues = FeatureToggles.SOLRANOR_DEFAULTS.value
                ?.takeIf { it.isNotEmpty() }
                ?: error("default values is empty")
        val json = moshi.adapter(Map::class.java).fromJson(defaultValues) ?: error("default values is empty")
        val values = json.mapKeys { entry -> entry.key.toString() }

        // Values are converted with toString. Moshi reads untyped JSON numbers as Double, so 5
        // becomes "5.0", and a JSON null becomes "null". A section that is not a JSON object fails
        // the as? cast and counts as empty.
        val common = (values.get("common") as? Map<Any?, String?> ?: emptyMap()).mapValues { entry -> entry.value.toString() }.mapKeys { it.key.toString() }
        val byCategory = (values.get("category_$categoryId") as? Map<Any?, String?> ?: emptyMap()).mapValues { entry -> entry.value.toString() }.mapKeys { it.key.toString() }
        val result = mergeValues(commonValue = common, categoryRelatedValues = byCategory)
        emit(result)
    }
        .catch {
            ErrorLogger.log(it)
            emit(emptyMap())
        }
        .flowOn(dispatchers.io)

    /**
     * The category map is added second, so it wins on shared keys: with common {a:1, b:2} and
     * category {b:3}, the result is {a:1, b:3}.
     */
    private fun mergeValues(commonValue: Map<String, String>, categoryRelatedValues: Map<String, String>): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            putAll(commonValue)
            putAll(categoryRelatedValues)
        }
    }

    private companion object
}
