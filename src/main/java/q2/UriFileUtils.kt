package q2

import android.net.Uri
import java.io.File

/**
 * File access for "file" scheme uris.
 */
object UriFileUtils {

    /**
     * The file a "file" uri points at, taken from the uri's path.
     */
    fun getFile(uri: Uri): File = File(requireNotNull(uri.path) { "Uri has no path: $uri" })
}
