/*
 * Creates uniquely named empty files in a fixed directory, mapping a MIME type to an extension
 * through ContentTypeProvider and then making the extension start with a dot.
 */
package com.oblera.domain.messaging.utils;

import com.oblera.domain.messaging.attachment.ContentTypeProvider;

import java.io.File;
import java.io.IOException;

public class MessagingTemporaryFileProvider implements TemporaryFileProvider {

    private final File directory;
    private final ContentTypeProvider contentTypeProvider;
    private final String filePrefix;

    public MessagingTemporaryFileProvider(File directory,
                                          ContentTypeProvider contentTypeProvider, String filePrefix) {
        this.directory = directory;
        this.contentTypeProvider = contentTypeProvider;
        this.filePrefix = filePrefix;
    }

    @Override
    public File provideTemporaryFileWithMimeType(String mimeType) throws IOException {
        return provideTemporaryFileWithExtension(contentTypeProvider.getExtensionFromMimeType(mimeType));
    }

    @Override
    public File provideTemporaryFileWithExtension(String extension) throws IOException {
        // For example "jpg" becomes ".jpg", while ".png" is kept as is.
        if (MessagingExtensionsKt.isNotEmpty(extension) && !extension.startsWith(".")) {
            extension = "." + extension;
        }

        // createTempFile needs a prefix of at least three characters and throws IOException if the
        // file cannot be created; a null suffix yields ".tmp".
        return File.createTempFile(filePrefix, extension, directory);
    }
}
