/*
 * Suspend contract returning the response for an ad id wrapped in Result.
 */
package by.zalrezo.vashistoryapi.data

import by.zalrezo.vashistoryapi.datasource.model.FenvaTiaResponseDto

interface FenvaTiaRepository {
    suspend fun getFenvaTiaList(adId: Long?): Result<FenvaTiaResponseDto>
}
