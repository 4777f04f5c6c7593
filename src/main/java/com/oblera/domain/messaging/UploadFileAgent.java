/*
 * Wraps an UploadFileRepository supplied through the constructor and kept in a final field.
 */
package com.oblera.domain.messaging;

import com.oblera.domain.messaging.attachment.UploadFileRepository;

public class UploadFileAgent {

    private final UploadFileRepository uploadFileRepository;

    public UploadFileAgent(UploadFileRepository uploadFileRepository) {
        this.uploadFileRepository = uploadFileRepository;
    }
}
