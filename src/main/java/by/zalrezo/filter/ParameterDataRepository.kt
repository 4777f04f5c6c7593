/*
 * Declares a suspending loader that returns ParameterData for a given parent id.
 */
package by.zalrezo.filter

import by.zalrezo.taxonomy.backend.entity.ParameterData

interface ParameterDataRepository {
    suspend fun loadParameters(parentId: Long): ParameterData
}
