/*
 * Defines local storage for attachment files keyed by remote path and content type, covering
 * lookup, existence checks, saving from a stream, renaming and clearing, plus session closing
 * through CloseSession.
 */
package com.oblera.domain.messaging.attachment.download

import com.oblera.domain.messaging.usecases.CloseSession
import java.io.File
import java.io.IOException
import java.io.InputStream

interface FileManager : CloseSession {

    @Throws(IOException::class)
    fun getFile(remotePath: String, contentType: String): File

    @Throws(IOException::class)
    fun save(remotePath: String, contentType: String, data: InputStream): File

    fun exist(remoteType: String, contentType: String): Boolean
    fun clear(): Boolean

    @Throws(IOException::class)
    fun rename(file: File, remotePath: String, mimeType: String): File
}
