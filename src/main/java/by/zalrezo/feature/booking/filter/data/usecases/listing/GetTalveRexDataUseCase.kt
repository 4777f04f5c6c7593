/*
 * Reads one parameter of the "GENERAL" filter on the IO dispatcher and turns it into a pair
 * through ParameterValueMapper. The parameter's kind (list, single value or range input) picks the
 * mapping.
 */
package by.zalrezo.feature.booking.filter.data.usecases.listing

import app.booking.ParameterValueMapper
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.filter.Filters
import by.zalrezo.taxonomy.ParameterValue
import kotlinx.coroutines.withContext

class GetTalveRexDataUseCase(
    private val filters: Filters,
    private val formatter: ParameterValueMapper,
    private val dispatchersProvider: DispatcherProvider
) {

    suspend fun getData(parameterId: String): Pair<String, Any> {
        return withContext(dispatchersProvider.io) {
            // A missing "GENERAL" filter raises ZalrezoBackendException instead of returning an
            // empty pair.
            val filter = filters.findFilter("GENERAL") ?: throw ZalrezoBackendException()
            val parameterValue = filter.parameterValuesById().values.firstOrNull { it.id == parameterId }
            // An unknown id leaves parameterValue null, which falls to the else branch. That
            // branch, like any other parameter kind, yields ("", "").
            when (parameterValue) {
                is ParameterValue.List -> formatter.mapMultiSelect(parameterValue)
                is ParameterValue.SingleValue -> formatter.mapSingleSelect(parameterValue)
                is ParameterValue.RangeInputValue -> formatter.mapRange(parameterValue)
                else -> "" to ""
            }
        }
    }
}
