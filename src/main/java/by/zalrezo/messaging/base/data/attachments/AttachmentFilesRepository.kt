/*
 * Stores incoming streams as files in a "zalrezo_messaging" folder under the first external files
 * directory, choosing a free name for each save. saveFile first reserves a unique empty file, then
 * copies the stream into it in 1 KB chunks.
 */
package by.zalrezo.messaging.base.data.attachments

import androidx.core.content.ContextCompat
import app.core.ApplicationProvider
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class AttachmentFilesRepository(private val appProvider: ApplicationProvider) {

    /**
     * Lazy, so the directory is looked up and created only on first use, once per instance.
     */
    private val directory: File by lazy {
        File(ContextCompat.getExternalFilesDirs(appProvider.getApplication(), null)[0], "zalrezo_messaging").apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    // Appends a numeric suffix until the name is not taken yet
    @Synchronized
    private fun uniqueFile(fileName: String): File {
        // Only the last path segment is kept, so "a/b.pdf" becomes "b.pdf".
        val baseName = File(fileName).name
        var file = File(directory, baseName)
        var index = 1
        // Example: if "doc.pdf" and "doc.pdf_1" exist, the loop stops at "doc.pdf_2", with the
        // suffix placed after the extension.
        while (file.exists()) {
            file = File(directory, "${baseName}_$index")
            index += 1
        }
        // Refuses any name whose resolved location is not directly inside the attachment
        // directory.
        if (file.canonicalFile.parentFile != directory.canonicalFile) {
            throw IllegalArgumentException("Invalid file name: $fileName")
        }
        // Creating the file inside the synchronized method reserves the name, so a concurrent call
        // on this instance cannot choose it too.
        file.createNewFile()
        return file
    }

    fun saveFile(fileName: String, inputStream: InputStream) : File {
        val file = uniqueFile(fileName)
        copyStream(file, inputStream)
        return file
    }

    private fun copyStream(file: File, inputStream: InputStream) {
        val targetStream = FileOutputStream(file)
        targetStream.use { outputStream ->
            val buffer = ByteArray(1024)
            var byteCount = inputStream.read(buffer)
            // read returns -1 at end of stream; any other count, including zero, is written as is.
            while (byteCount != -1) {
                outputStream.write(buffer, 0, byteCount)
                byteCount = inputStream.read(buffer)
            }
            outputStream.flush()
        }
    }
}
