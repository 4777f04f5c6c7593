package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * A typed schema object identified by an SDRN in "@id".
 */
@SuppressWarnings("unused")
public abstract class SchemaObjectWithId extends SchemaObjectWithType {

    /**
     * The SDRN of this object.
     */
    @SerializedName("@id")
    public String id;

    /**
     * Instantiates a new schema object with an SDRN id.
     *
     * @param businessDomain the business domain
     * @param type           the type used in the id
     * @param id             the local id
     */
    public SchemaObjectWithId(@NonNull String businessDomain, @NonNull String type, @NonNull String id) {
        this.id = buildSdrnId(businessDomain, type, id);
    }
}
