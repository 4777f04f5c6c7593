/*
 * Fetches a parent id's parameter data as a single RxJava result.
 */
package by.zalrezo.re.taxonomy.backend

import by.zalrezo.re.taxonomy.backend.entity.ParameterData
import io.reactivex.Single

interface ParametersRepositoryApi {
    fun getParameters(parentId: Long): Single<ParameterData>
}
