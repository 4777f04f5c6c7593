// Stand-in for the Airbridge SDK (not served by any registry): only the members this project and its copied Airbridge internals call. Sends nothing.
package co.ab180.airbridge.internal.util

import android.net.Uri

fun String.toUri(): Uri = Uri.parse(this)

object UriParser {
    /** The parsed URI, or null when the text is blank or has no scheme. */
    @JvmStatic
    fun parse(text: String): Uri? {
        if (text.isBlank()) return null
        val uri = Uri.parse(text.trim())
        return if (uri.scheme.isNullOrEmpty()) null else uri
    }
}

object ObjectUtils {
    @JvmStatic
    fun identityOf(any: Any): String = Integer.toHexString(System.identityHashCode(any))
}
