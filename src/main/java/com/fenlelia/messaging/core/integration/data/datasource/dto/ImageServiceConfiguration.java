/*
 * Holds two lists of MIME-type results, one for images and one for documents, fixed at
 * construction.
 */
package com.fenlelia.messaging.core.integration.data.datasource.dto;

import com.fenlelia.messaging.core.common.data.repositories.model.api.MimeTypeApiResult;

import java.util.List;

public class ImageServiceConfiguration {
    private final List<MimeTypeApiResult> images;
    private final List<MimeTypeApiResult> documents;

    public ImageServiceConfiguration(final List<MimeTypeApiResult> images,
                                     final List<MimeTypeApiResult> documents) {
        // The lists are stored as given rather than copied, so later changes by the caller show
        // through the getters.
        this.images = images;
        this.documents = documents;
    }

    public List<MimeTypeApiResult> getDocuments() {
        return documents;
    }

    public List<MimeTypeApiResult> getImages() {
        return images;
    }
}
