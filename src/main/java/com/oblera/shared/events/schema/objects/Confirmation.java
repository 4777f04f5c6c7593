package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Representation of a Confirmation.
 */
@SuppressWarnings("unused")
public class Confirmation extends BaseContent {

    /**
     * Items included in the confirmation.
     */
    public List<SchemaObjectWithType> items;

    /**
     * The transaction.
     */
    public BusinessTransaction transaction;


    /**
     * Instantiates a new Confirmation.
     *
     * @param businessDomain the business domain
     * @param id         the id
     */
    public Confirmation(@NonNull String businessDomain, @NonNull String id) {
        // Items and transaction start null and are set by the caller.
        super(businessDomain, "confirmation", id);
    }
}
