/*
 * Loads message templates for a user through MessagingRepositoryPattern.executeSingleQuery, which
 * receives the repository's data sources, a QueryExecutor that fetches templates from one source
 * and a QueryPopulator that writes a fetched list into a source. Which sources are queried and
 * populated is decided by the pattern, not here. The caller only gets a Boolean, so the template
 * list itself never leaves this class.
 */
package com.oblera.domain.messaging.repositories.repository

import com.oblera.domain.messaging.base.MessagingRepositoryPattern
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplateRequest
import com.oblera.domain.messaging.repositories.source.messagetemplate.MessageTemplateDataSource
import io.reactivex.Observable
import io.reactivex.Single

class MessageTemplateRepository(
        private val dataSources: List<MessageTemplateDataSource>,
        private val repositoryPattern: MessagingRepositoryPattern) {

    /**
     * Builds the source list with the database source first and the API client second; this order
     * is what the pattern receives.
     */
    constructor(databaseSource: MessageTemplateDataSource,
                messageTemplateApiClient: MessageTemplateDataSource,
                repositoryPattern: MessagingRepositoryPattern) : this(
            listOf(databaseSource, messageTemplateApiClient),
            repositoryPattern
    )

    /**
     * The fetched templates are dropped by map { true }, so the result signals only that the query
     * emitted a value.
     */
    fun getMessageTemplateList(userId: String, messageTemplateRequest: MessageTemplateRequest): Single<Boolean> {
        return repositoryPattern.executeSingleQuery(
                dataSources,
                object : MessagingRepositoryPattern.QueryExecutor<MessageTemplateDataSource, List<MessageTemplate>> {
                    override fun query(source: MessageTemplateDataSource): Observable<List<MessageTemplate>> {
                        return source.getMessageTemplateList(userId, messageTemplateRequest)
                    }
                },
                object : MessagingRepositoryPattern.QueryPopulator<MessageTemplateDataSource, List<MessageTemplate>> {
                    override fun populate(source: MessageTemplateDataSource, list: List<MessageTemplate>) {
                        // A null conversationId on the request is passed on as an empty string, so
                        // the populator always gets a non-null id.
                        source.populateMessageTemplateList(list, messageTemplateRequest.conversationId.orEmpty())
                    }
                }).map { true }
    }
}
