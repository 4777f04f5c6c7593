package com.oblera.shared.events.schema.objects;

import com.google.gson.annotations.SerializedName;

/**
 * Object of type “MarketplaceItem“: An item offered on a marketplace.
 */
@SuppressWarnings("unused")
public class MarketplaceItem extends SchemaObjectWithType {

    /**
     * The Quantity.
     */
    public Integer quantity;
    /**
     * The enum Gender.
     */
        public enum Gender {
        /**
         * The Male.
         */
        @SerializedName("Male")
        MALE,
        /**
         * The Female.
         */
        @SerializedName("Female")
        FEMALE,
        /**
         * The Varied.
         */
        @SerializedName("Varied")
        VARIED
    }
    /**
     * The Year.
     */
    public Integer year;
    /**
     * The Size.
     */
    public String size;
    /**
     * The Model date.
     */
    public String modelDate;
    /**
     * The Model.
     */
    public String model;
    /**
     * The Manufacturer.
     */
    public String manufacturer;
    /**
     * The Color.
     */
    public String color;
    /**
     * The Gender.
     */
    public Gender gender;
    /**
     * The Condition.
     */
    public String condition;
    /**
     * The Brand.
     */
    public String brand;

}
