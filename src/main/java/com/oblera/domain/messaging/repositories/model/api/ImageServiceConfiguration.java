/*
 * Groups the accepted MIME type entries into one list for images and one for documents.
 */
package com.oblera.domain.messaging.repositories.model.api;

import java.util.List;

public class ImageServiceConfiguration {

    /**
     * There is no SerializedName, so these map to JSON keys named exactly images and documents.
     */
    private List<MimeTypeApiResult> images;
    private List<MimeTypeApiResult> documents;

    public ImageServiceConfiguration(final List<MimeTypeApiResult> images, final List<MimeTypeApiResult> documents) {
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
