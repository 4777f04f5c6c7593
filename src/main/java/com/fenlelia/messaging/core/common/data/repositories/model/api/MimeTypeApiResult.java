/*
 * Carries a MIME type and its file extensions; nothing here assigns either field, so both stay
 * null until filled from outside.
 */
package com.fenlelia.messaging.core.common.data.repositories.model.api;

import java.util.List;

public class MimeTypeApiResult {
    private List<String> extensions;
    private String mimeType;

    public List<String> getExtensions() {
        return extensions;
    }

    public String getMimeType() {
        return mimeType;
    }
}
