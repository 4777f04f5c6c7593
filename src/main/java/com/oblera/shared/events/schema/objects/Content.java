package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

/**
 * Object of type “Content“: Represents any piece of content.
 */
@SuppressWarnings("unused")
public class Content extends BaseContent {

    /**
     * Instantiates a new Content.
     *
     * @param businessDomain the business domain
     * @param id         the id
     * @param name       the name
     */
    public Content(@NonNull String businessDomain, @NonNull String id, @NonNull String name) {
        // The type defaults to "content".
        this(businessDomain, "content", id, name);
    }

    /**
     * Instantiates a new Content.
     *
     * @param businessDomain the business domain
     * @param type           the type
     * @param id             the id
     * @param name           the name
     */
    public Content(@NonNull String businessDomain, @NonNull String type, @NonNull String id, @NonNull String name) {
        // Any type string is passed through unchecked; only the base class decides what is
        // allowed.
        super(businessDomain, type, id);
        this.name = name;
    }
}
