/*
 * Contract for opening a local file with a given MIME type.
 */
package com.oblera.domain.messaging.utils;

import android.content.Context;

import java.io.File;

public interface FileOpener {

    void execute(Context context, File file, String mimeType);
}
