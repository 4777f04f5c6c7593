/*
 * Declares the advert-changing operations. The two suspend calls return a Result with the server
 * response. The others report completion, or an optional string, through a Flow.
 */
package by.zalrezo.myadsapi.repository.advertmodification

import by.zalrezo.myadsapi.backend.model.ModifyAdResponse
import kotlinx.coroutines.flow.Flow

interface AdvertModificationRepository {

    class AdvertException(val customMessage: CharSequence) : Exception()

    /**
     * Takes the list id first, but modifyAdInList takes the ad id first, so check argument order
     * at call sites.
     */
    suspend fun modifyAd(listID: Long, adID: Long): Result<ModifyAdResponse>

    suspend fun modifyAdInList(adID: Long, listID: Long): Result<ModifyAdResponse>

    fun removeAd(adId: Long): Flow<Unit>

    fun modifyAd(adId: Long): Flow<Unit>

    fun restoreAd(listId: Long, adId: Long): Flow<Unit>

    fun moveAd(listId: Long, adId: Long): Flow<Unit>

    fun prolongAd(adID: Long, listID: Long): Flow<String?>
}
