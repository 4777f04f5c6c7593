package com.oblera.shared.events.schema.objects;

import com.google.gson.annotations.SerializedName;

/**
 * Object of type “MarketplaceCategory“: Representation of a marketplace category,
 * adding identifiers to the local category identifier & name.
 */
@SuppressWarnings("unused")
public class MarketplaceCategory extends SchemaObjectWithType {

    /** The level of this category (1, 2, 3, ...). */
    public int level;
    /**
     * The local category id.
     */
    public String localId;
    /**
     * The local name.
     */
    public String localName;
    /**
     * The name for this category.
     */
    public String name;
    /**
     * The ID for this category.
     */
    @SerializedName("@id")
    public String id;

    /**
     * Instantiates a new Marketplace category.
     *
     * @param level     the level
     * @param localId   the local id
     * @param localName the local name
     * @param name      the name
     */
    public MarketplaceCategory(int level, String localId, String localName, String name) {
        // The level is a primitive int, so it is 0 unless given and cannot be left out. The @id
        // field stays null here.
        this.level = level;
        this.localId = localId;
        this.localName = localName;
        this.name = name;
    }
}
