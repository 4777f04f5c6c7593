/*
 * Uploads a file with the given credentials by running a MessagingRepositoryPattern single query
 * over the upload data sources. The secondary constructor builds a default setup: one API-client
 * data source whose REST service is created from the given path URL.
 */
package com.oblera.domain.messaging.attachment

import com.oblera.domain.messaging.attachment.credentials.CredentialsDTO
import com.oblera.domain.messaging.attachment.upload.ApiClientUploadFileDataSource
import com.oblera.domain.messaging.attachment.upload.UploadFileApiRest
import com.oblera.domain.messaging.attachment.upload.UploadFileDTO
import com.oblera.domain.messaging.attachment.upload.UploadFileDataSource
import com.oblera.domain.messaging.base.MessagingRepositoryPattern
import com.oblera.domain.messaging.base.api.RestBuilder

import io.reactivex.Single

import java.io.File

import okhttp3.OkHttpClient

class UploadFileRepository(
        private val dataSources: List<UploadFileDataSource>,
        private val repositoryPattern: MessagingRepositoryPattern
) {

    /**
     * RestBuilder is subclassed anonymously so that it can supply its own OkHttpClient. Its
     * build() then creates the UploadFileApiRest instance that the single data source wraps.
     */
    constructor(pathUrl: String, repositoryPattern: MessagingRepositoryPattern) : this(
            listOf(ApiClientUploadFileDataSource(
                        object : RestBuilder(pathUrl) {
                            // This is a plain client with the builder's default settings, and no
                            // interceptors or custom timeouts are added here.
                            override fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()
                        }.build(UploadFileApiRest::class.java)
                )
            ),
            repositoryPattern
    )

    /**
     * Method for upload a file from first data source response
     *
     * @param credentialsDTO [CredentialsDTO] data
     * @param file [File] to upload
     * @return [Single] with [UploadFileDTO]
     */
    fun uploadFile(credentialsDTO: CredentialsDTO, file: File): Single<UploadFileDTO> = repositoryPattern
            .executeSingleQuery<UploadFileDataSource, UploadFileDTO>(dataSources) { source -> source.uploadFile(credentialsDTO, file) }

}
