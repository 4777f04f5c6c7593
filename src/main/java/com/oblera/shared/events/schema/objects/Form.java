package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Representation of a Form.
 */
@SuppressWarnings("unused")
public class Form extends BaseContent {
    /**
     * Instantiates a new Form.
     *
     * @param businessDomain the business domain
     * @param id         the id
     */
    public Form(@NonNull String businessDomain, @NonNull String id) {
        // The type is fixed to "form"; items, action and relatedTo start null.
        super(businessDomain, "form", id);
    }

    /** Items in the form (such as fields...). */
    public List<SchemaObjectWithType> items;
    /**
     * Where the form should POST the data.
     */
    public String action;
    /** The related transaction. */
    public BusinessTransaction relatedTo;

}
