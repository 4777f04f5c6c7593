package com.oblera.shared.events.schema.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A schema object that carries its type in "@type".
 */
@SuppressWarnings("unused")
public abstract class SchemaObjectWithType extends SchemaObjectWithoutType {

    /**
     * The schema type. It defaults to the simple class name (e.g. "Device"); subclasses may set
     * another one.
     */
    @SerializedName("@type")
    public String atType;

    /**
     * Instantiates a new schema object typed by its class name.
     */
    public SchemaObjectWithType() {
        this.atType = getClass().getSimpleName();
    }
}
