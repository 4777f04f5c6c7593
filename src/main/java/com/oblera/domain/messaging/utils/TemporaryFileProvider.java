/*
 * Creates temporary files named by MIME type or by file extension; failures surface as
 * IOException.
 */
package com.oblera.domain.messaging.utils;

import java.io.File;
import java.io.IOException;

public interface TemporaryFileProvider {

          File provideTemporaryFileWithMimeType(String mimeType) throws IOException;

          File provideTemporaryFileWithExtension(String extension) throws IOException;
}
