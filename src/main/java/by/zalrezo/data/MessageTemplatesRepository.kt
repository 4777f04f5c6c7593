/*
 * Fetches the message templates for one ad on the IO dispatcher. fold turns a successful response
 * into its templates list and passes any failure on unchanged.
 */
package by.zalrezo.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.entity.MessageTemplate
import by.zalrezo.messagetemplates.MessageTemplatesApi
import kotlinx.coroutines.withContext

class MessageTemplatesRepository(
    private val api: MessageTemplatesApi,
    private val dispatchers: DispatcherProvider,
) {
    suspend fun getMessageTemplates(adId: Long): Result<List<MessageTemplate>> =
        withContext(dispatchers.io) {
            api.getTemplates(adId).fold(
                onSuccess = { Result.success(it.templates) },
                onFailure = { Result.failure(it) }
            )
        }
}
