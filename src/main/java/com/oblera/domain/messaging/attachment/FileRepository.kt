package com.oblera.domain.messaging.attachment

import com.oblera.domain.messaging.attachment.credentials.CredentialsDTO
import com.oblera.domain.messaging.attachment.download.FileDataSource
import com.oblera.domain.messaging.base.MessagingRepositoryPattern
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.model.MessageWithAttachment

import io.reactivex.Observable

/**
 * Class for manage the attach file repository pattern
 * and has two functions [fetchFile] and [uploadFile]
 *
 * @param dataSources data sources for the download/get and upload actions
 * @param repositoryPattern [MessagingRepositoryPattern] instance
 */
class FileRepository(
        private val dataSources: List<FileDataSource>,
        private val repositoryPattern: MessagingRepositoryPattern
) {

    /**
     * Method for fetch a file from first data source response
     *
     * @param userId user identifier
     * @param message [MessageWithAttachment] with attach file
     * @param forceToDownload whether the download is forced
     * @return [Observable] emitting true once the file has been fetched
     */
    fun fetchFile(userId: String, message: MessageWithAttachment, forceToDownload: Boolean): Observable<Boolean> =
            repositoryPattern.executeQuery(
                    dataSources,
                    MessagingRepositoryPattern.QueryExecutor<FileDataSource, MessageWithAttachment> { source ->
                        source.fetchFile(userId, message, forceToDownload)
                    },
                    MessagingRepositoryPattern.QueryPopulator<FileDataSource, MessageWithAttachment> { source, message1 ->
                        source.populate(message1)
                    }
            ).map { true }

    /**
     * Method for upload the attached file of a message from first data source response
     *
     * @param credentialsDTO [CredentialsDTO] data
     * @param message [MessageModel] with attach file
     * @return [MessageModel] object with filled [MessageWithAttachments][MessageWithAttachment]
     */
    fun uploadFile(credentialsDTO: CredentialsDTO, message: MessageModel): Observable<MessageModel> =
            repositoryPattern.executeQuery(
                    dataSources,
                    MessagingRepositoryPattern.QueryExecutor<FileDataSource, MessageModel> { source ->
                        source.uploadFile(credentialsDTO, message)
                    },
                    MessagingRepositoryPattern.QueryPopulator<FileDataSource, MessageModel> { source, message1 ->
                        source.populate(message1 as MessageWithAttachment)
                    }
            )

}
