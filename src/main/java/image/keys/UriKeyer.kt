package image.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

/**
 * Keys are the full URI string, so two URIs that differ only in query or fragment get distinct
 * keys.
 */
internal class UriKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String {
        // Resource URIs also get a value derived from the current configuration.
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // The same resource URI can resolve to different images per configuration, so the key
            // includes it.
            return "$data-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        }
        return data.toString()
    }
}
