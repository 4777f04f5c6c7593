/*
 * Turns file paths and File objects into Uris for sharing, with null inputs giving null rather
 * than failing.
 */
package com.oblera.domain.messaging.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

class MessagingUriProvider : UriProvider {

    override fun fromFile(path: String?): Uri? {
        return if (path != null) fromFile(File(path)) else null
    }

    override fun fromFile(file: File?): Uri? {
        return if (file.isNotNull()) Uri.fromFile(file) else null
    }

    override fun provideUriForFile(context: Context, authority: String, file: File): Uri {
        // Above API level 23 this returns a FileProvider content Uri, so authority must match a
        // provider declared in the manifest; older levels get a plain file Uri.
        return if (Build.VERSION.SDK_INT > 23) FileProvider.getUriForFile(context, authority, file)
        else Uri.fromFile(file)
    }
}
