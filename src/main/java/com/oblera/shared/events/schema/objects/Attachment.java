package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

import java.util.UUID;

/**
 * Representation of an Attachment for schemas.
 */
@SuppressWarnings("unused")
public class Attachment extends BaseContent {

    /**
     * Instantiates a new Attachment.
     *
     * @param mediaType the media type
     * @param name      the name
     */
    public Attachment(@NonNull String mediaType, @NonNull String name) {
        // The domain is always "oblera" and the id is a fresh random UUID, so two attachments
        // never share an id.
        super("oblera", "attachment", UUID.randomUUID().toString());
        contentType = mediaType;
        this.name = name;
    }

    /**
     * The media type (image/jpg etc.).
     */
    public String contentType;

}
