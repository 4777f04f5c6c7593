/*
 * Keys files by path, optionally adding the last-modified time so that rewriting a file at the
 * same path changes its key.
 */
package image.keys

import coil.request.Options
import java.io.File

internal class FileKeyer(private val addLastModifiedToFileCacheKey: Boolean) : Keyer<File> {
    override fun key(data: File, options: Options): String {
        return if (addLastModifiedToFileCacheKey) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
    }
}
