package com.oblera.shared.events.schema.objects;

import tc0.c_2;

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
        @c_2("Male")
        MALE,
        /**
         * The Female.
         */
        @c_2("Female")
        FEMALE,
        /**
         * The Varied.
         */
        @c_2("Varied")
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
