package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

/**
 * Representation of a business entity for schemas.
 */
@SuppressWarnings("unused")
public class BaseContent extends SchemaObjectWithId {

    /**
     * Instantiates a new Base content.
     *
     * @param businessDomain the business domain
     * @param type           the type
     * @param id             the id
     */
    public BaseContent(@NonNull String businessDomain, @NonNull String type, @NonNull String id) {
        // Every content subclass passes its fixed type string here; the identifier is built from
        // the domain, the type and the id.
        super(businessDomain, type, id);
    }

    /**
     * Url on the web.
     */
    public String url;

    /**
     * Name/readable name for this content.
     */
    public String name;

    /**
     * Display name for this content.
     */
    public String displayName;

    /**
     * The Custom fields.
     */
    @SerializedName("spt:custom")
    public HashMap<String, Object> customFields;

    /**
     * Language for this BaseContent.
     */
    public String inLanguage;
}
