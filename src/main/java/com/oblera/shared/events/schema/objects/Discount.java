package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

/**
 * Object of type “Discount“: Specifies the discount applied to a transaction.
 */
@SuppressWarnings("unused")
public class Discount extends SchemaObjectWithType {
    /** The supported DiscountType's. */
    public enum DiscountType {
        /** Fixed DiscountType. */
        Fixed,
        /** Percent DiscountType. */
        Percent
    }

    /** Instantiates a new Discount using the amount and DiscountType.
     *
     * @param amount the amount
     * @param type   the DiscountType
     */
    public Discount(@NonNull Double amount, @NonNull DiscountType type) {
        // Amount is read according to method; with Percent, 10.0 means 10 percent, and with Fixed
        // it means 10 units of currency.
        this.amount = amount;
        this.method = type;
    }
    /**
     * The method used for applying the discount amount, either percent discount or a fixed discount amount.
     */
    public DiscountType method;

    /**
     * Discount Amount.
     */
    public Double amount;
    /**
     * Currency code.
     */
    public String currency;

    /**
     * Code discount identifier.
     */
    public String code;

}
