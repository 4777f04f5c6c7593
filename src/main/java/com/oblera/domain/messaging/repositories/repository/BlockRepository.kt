/*
 * Routes block, unblock and block-status queries through a shared repository pattern over an
 * ordered list of block data sources, passing a callback that writes any returned BlockUserDTO
 * into a given source. The public constructor fixes that list as the database source followed by
 * the API client. Closing the session and populating a user both reach every source in list order.
 */
package com.oblera.domain.messaging.repositories.repository

import com.oblera.domain.messaging.base.MessagingRepositoryPattern
import com.fenlelia.messaging.core.block.data.datasource.dto.BlockUserDTO
import com.oblera.domain.messaging.repositories.source.blocking.BlockApiClient
import com.oblera.domain.messaging.repositories.source.blocking.BlockDataSource
import com.oblera.domain.messaging.repositories.source.message.DatabaseDataSource
import com.oblera.domain.messaging.usecases.CloseSession
import com.oblera.domain.messaging.utils.Mockable

import io.reactivex.Observable

@Mockable
open class BlockRepository private constructor(private val dataSources: List<BlockDataSource>) : CloseSession {

    private val repositoryPattern = MessagingRepositoryPattern()

    /**
     * Builds the source list in a fixed order, database before API client, so executeQuery and
     * every fan-out below see the local source first.
     */
    constructor(
        databaseDataSource: DatabaseDataSource,
        blockApiClient: BlockApiClient
    ) : this(listOf(databaseDataSource, blockApiClient))

    open fun blockUser(userId: String, partnerId: String): Observable<BlockUserDTO> =
        repositoryPattern.executeQuery(dataSources, { it.blockUser(userId, partnerId) }, { source, dto -> source.populate(dto) })

    open fun unblockUser(userId: String, partnerId: String): Observable<BlockUserDTO> =
        repositoryPattern.executeQuery(dataSources, { it.unblockUser(userId, partnerId) }, { source, dto -> source.populate(dto) })

    open fun isUserBlocked(userId: String, partnerId: String): Observable<BlockUserDTO> =
        repositoryPattern.executeQuery(dataSources, { it.isUserBlocked(userId, partnerId) }, { source, dto -> source.populate(dto) })

    override fun closeSession() =
        dataSources.forEach(CloseSession::closeSession)

    open fun populateUser(blockUserDTO: BlockUserDTO) =
        dataSources.forEach { it.populate(blockUserDTO) }
}
