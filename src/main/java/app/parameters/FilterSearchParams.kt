package app.parameters

import by.zalrezo.taxonomy.backend.entity.ParameterData

/**
 * loadParameters suspends, so it must be called from a coroutine or another suspend function.
 */
interface FilterSearchParams {

    /**
     * Loads the parameter data for the given parent.
     * @param parentId id of the parent whose parameters are requested
     * @return ParameterData
     */
    suspend fun loadParameters(parentId: Long): ParameterData
}
