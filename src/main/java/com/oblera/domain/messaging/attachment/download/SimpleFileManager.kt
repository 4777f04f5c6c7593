/*
 * Stores downloaded attachments as files in one directory, naming each from the prefix, the remote
 * path with every run of non-alphanumeric characters collapsed to one dash, and an extension
 * looked up from the MIME type. exist, getFile, save and rename all build names through
 * getFileName, so a given remote path and type lead to the same file. save and clear check the
 * write-storage permission first. clear deletes only entries starting with the prefix, and
 * closeSession just calls clear.
 */
package com.oblera.domain.messaging.attachment.download

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import com.oblera.domain.messaging.PermissionResolver
import com.oblera.domain.messaging.attachment.ContentTypeProvider
import com.oblera.domain.messaging.attachment.MissingPermissionException
import com.oblera.domain.messaging.utils.copyInputStreamToFile
import java.io.File
import java.io.InputStream

/**
 * Default [FileManager], saves the received files in the given directory,
 * named with the configured prefix.
 */
class SimpleFileManager constructor(
        private val directory: File,
        private val permissionResolver: PermissionResolver,
        private val contentTypeProvider: ContentTypeProvider,
        private val prefix: String = DEFAULT_FILE_PREFIX) : FileManager {

    override fun exist(remoteType: String, contentType: String): Boolean {
        return try{
            // A SecurityException while checking is reported as the file not existing.
            File(directory, getFileName(remoteType, contentType)).exists()
        }catch (e: SecurityException){
            false
        }
    }

    override fun getFile(remotePath: String, contentType: String): File {
        return File(directory, getFileName(remotePath, contentType))
    }

    override fun save(remotePath: String, contentType: String, data: InputStream): File {
        // Without the permission nothing is written and the caller gets
        // MissingPermissionException.
        if (!permissionResolver.isPermissionGranted(WRITE_EXTERNAL_STORAGE))     {
            throw MissingPermissionException(WRITE_EXTERNAL_STORAGE)
        }
        return saveAsFile(
                data,
                directory,
                getFileName(remotePath, contentType))
    }

    override fun rename(file: File, remotePath: String, mimeType: String): File {
        // When either argument is empty or the rename fails, the original file is returned
        // unchanged.
        if (remotePath.isNotEmpty() && mimeType.isNotEmpty()) {
            val newFile = File(file.parentFile.path, getFileName(remotePath, mimeType))
            if(newFile.exists()) {
                newFile.delete()
            }
            if (file.renameTo(newFile) && newFile.exists()) {
                return newFile
            }
        }
        return file
    }

    /**
     * With prefix "MC_", remote path "docs/a b.pdf" becomes "MC_docs-a-b-pdf." followed by the
     * provider's extension, such as "pdf".
     */
    private fun getFileName(remotePath: String, mimeType: String): String {
        return prefix +
                NO_CHARACTERS.toRegex().replace(remotePath, "-") + "." +
                contentTypeProvider.getExtensionFromMimeType(mimeType)
    }

    private fun saveAsFile(inputStream: InputStream, directoryLocal: File, fileName: String): File {
        val file = File(directoryLocal, fileName)
        // An older file of the same name is removed first, so a repeated download replaces it.
        if (file.exists()) {
            file.delete()
        }
        inputStream.copyInputStreamToFile(file)
        return file
    }

    override fun clear(): Boolean    {
        var result = true
        if (!permissionResolver.isPermissionGranted(WRITE_EXTERNAL_STORAGE))     {
            return false
        }

        if (directory.exists() && directory.isDirectory) {
            // list() may return null, and then nothing is deleted and true is returned.
            directory.list()?.forEach { file ->
                if (file.startsWith(prefix)) {
                    // One failed delete makes the result false but does not stop the loop.
                    result = result and File(directory, file).delete()
                }
            }
        }
        return result
    }

    override fun closeSession() {
        clear()
    }
}
