/*
 * Turns ad status changes into MyAdsRepository calls. Each change is exposed as a cold Flow that
 * runs on the default dispatcher, or as a suspend function returning a Result. Several methods
 * build a request id the same way: if the chosen id is zero, they use a prefix constant plus the
 * other id; otherwise they use the chosen id as a string. Each flow emits once on success and
 * throws on failure. Responses checked with isOk throw AdvertException with HTML-decoded text,
 * while the others rethrow ZalrezoBackendException.
 */
package by.zalrezo.myadsapi.repository.advertmodification

import by.zalrezo.re.core.kotlin.extensions.fromHtml
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.myadsapi.backend.model.ModifyAdResponse
import by.zalrezo.myadsapi.backend.model.ModifyAdResponseNew
import by.zalrezo.myadsapi.repository.myads.MyAdsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.result.valueOrNull

internal class AdvertModificationRepositoryImpl(
    private val myAdsApiRepository: MyAdsRepository,
    private val dispatcher: DispatcherProvider,
) : AdvertModificationRepository {

    override fun restoreAd(listId: Long, adId: Long): Flow<Unit> = flow {
        // A zero listId is replaced by the delete prefix plus adId, so listId 0 and adId 42 give
        // "MND_42". Any other listId is used alone and adId is ignored.
        val id = if (listId == 0L) "$MODIFY_DELETE_STATE_PREFIX$adId" else "$listId"
        val result = myAdsApiRepository.deleteAd(id)
        if (result.isOk) {
            emit(Unit)
        } else {
            // The error label takes precedence over the description. If both are null, the !!
            // throws NullPointerException instead of AdvertException.
            throw AdvertModificationRepository.AdvertException((result.errorLabel ?: result.errorDescription)!!.fromHtml())
        }
    }.flowOn(dispatcher.default)

    override fun modifyAd(adId: Long): Flow<Unit> = flow {
        val result = myAdsApiRepository.unarchiveAd(adId.toString())
        // Only backend exceptions are rethrown here. Any other failure falls through to the null
        // check below and is wrapped.
        val error = result.exceptionOrNull() as? ZalrezoBackendException
        if (error != null) {
            throw error
        }
        // The value is never read. Only its presence matters: a missing value becomes a
        // ZalrezoBackendException wrapping the failure's cause, or a NullPointerException if there
        // is none.
        val response: ModifyAdResponseNew = result.valueOrNull()
            ?: throw ZalrezoBackendException(
                cause = result.exceptionOrNull() ?: NullPointerException(),
            )
        emit(Unit)
    }.flowOn(dispatcher.default)

    override fun moveAd(listId: Long, adId: Long): Flow<Unit> = flow {
        // This follows the same id rule as restoreAd but uses the activate prefix, so listId 0 and
        // adId 5 give "MNA_5".
        val id = if (listId == 0L) "$MODIFY_ACTIVATE_STATE_PREFIX$adId" else "$listId"
        val result = myAdsApiRepository.activateAd(id)
        if (result.isOk) {
            emit(Unit)
        } else {
            throw AdvertModificationRepository.AdvertException((result.errorLabel ?: result.errorDescription)!!.fromHtml())
        }
    }.flowOn(dispatcher.default)

    override fun removeAd(adId: Long): Flow<Unit> = flow {
        val result = myAdsApiRepository.archiveAd(adId.toString())
        val error = result.exceptionOrNull() as? ZalrezoBackendException
        if (error != null) {
            throw error
        }
        // As in the unarchive path, the value only has to be present.
        val response: ModifyAdResponseNew = result.valueOrNull()
            ?: throw ZalrezoBackendException(
                cause = result.exceptionOrNull() ?: NullPointerException(),
            )
        emit(Unit)
    }.flowOn(dispatcher.default)

    override suspend fun modifyAd(listID: Long, adID: Long): Result<ModifyAdResponse> {
        // This uses the same id as moveAd, but the Result goes back to the caller unchanged
        // instead of being thrown.
        val id = if (listID == 0L) "$MODIFY_ACTIVATE_STATE_PREFIX$adID" else "$listID"
        return myAdsApiRepository.activateAdResult(id)
    }

    override fun prolongAd(adID: Long, listID: Long): Flow<String?> = flow {
        // Unlike moveAd, the zero check is on adID, so adID 0 and listID 7 give "MNPROLONG_7".
        val id = if (adID == 0L) "$MODIFY_PROLONG_STATE_PREFIX$listID" else adID.toString()
        val result = myAdsApiRepository.prolongAd(id)
        if (result.isOk) {
            // The success description may be null, which is why the flow emits String?.
            emit(result.successDescription)
        } else {
            throw AdvertModificationRepository.AdvertException((result.errorLabel ?: result.errorDescription)!!.fromHtml())
        }
    }.flowOn(dispatcher.default)

    override suspend fun modifyAdInList(adID: Long, listID: Long): Result<ModifyAdResponse> {
        // This uses the same id rule as prolongAd and returns the Result without inspecting it.
        val id = if (adID == 0L) "$MODIFY_PROLONG_STATE_PREFIX$listID" else adID.toString()
        return myAdsApiRepository.prolongAdResult(id)
    }

    companion object {
        // Prefixes for an ad that has no id of the other kind yet
        private const val MODIFY_ACTIVATE_STATE_PREFIX = "MNA_"
        private const val MODIFY_DELETE_STATE_PREFIX = "MND_"
        private const val MODIFY_PROLONG_STATE_PREFIX = "MNPROLONG_"
    }
}
