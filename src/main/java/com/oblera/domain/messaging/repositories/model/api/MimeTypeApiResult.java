/*
 * Holds one MIME type and its file extensions. With no constructor arguments or setters, the
 * fields stay null unless filled by reflection.
 */
package com.oblera.domain.messaging.repositories.model.api;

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
