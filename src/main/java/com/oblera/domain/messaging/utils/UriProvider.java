/*
 * Builds Uris for files and paths; one variant also takes a context and authority.
 */
package com.oblera.domain.messaging.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public interface UriProvider {
    Uri provideUriForFile(Context context, String authority, File file);
    Uri fromFile(String path);
    Uri fromFile(File path);
}
