package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

/**
 * Representation of a Frontpage.
 */
@SuppressWarnings("unused")
public class Frontpage extends Page {

    /**
     * Instantiates a new Frontpage.
     *
     * @param businessDomain the business domain
     * @param idType         the id type
     * @param id             the id
     */
    public Frontpage(@NonNull String businessDomain, @NonNull String idType, @NonNull String id) {
        // Unlike most classes here, the type comes from the caller instead of being fixed.
        super(businessDomain, idType, id);
    }
}
