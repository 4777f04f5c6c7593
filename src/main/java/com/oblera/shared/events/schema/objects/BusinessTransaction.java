package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

/**
 * Representation of a business transaction.
 */
@SuppressWarnings("unused")
public class BusinessTransaction extends SchemaObjectWithId {

    /**
     * A client transaction id to identify this transaction.
     */
    public String clientReference;

    /**
     * The client id.
     */
    public String clientId;
    /**
     * The client name.
     */
    public String clientName;

    /**
     * The subtotal amount, not including any discount, tax or reductions.
     */
    public Double subtotal;
    /**
     * The tax amount.
     */
    public Double tax;
    /**
     * The discount information.
     */
    public Discount discount;
    /**
     * The final total amount.
     */
    public Double total;
    /**
     * The currency amounts.
     */
    public String currency;

    /**
     * The total amount that is to be captured.
     */
    public Double capturedAmount;
    /**
     * The total VAT amount that is to be captured.
     */
    public Double capturedVatAmount;

    /**
     * The total amount that is to be credited.
     */
    public Double creditedAmount;
    /**
     * The payment information.
     */
    public Payment payment;

    /**
     * Whether it is a recurring payment.
     */
    public Boolean recurring;

    /**
     * Instantiates a new Business transaction.
     *
     * @param businessDomain the business domain
     * @param id         the id
     */
    public BusinessTransaction(@NonNull String businessDomain, @NonNull String id) {
        // The type passed is "transaction", so the id is formed under that
        // type.
        super(businessDomain, "transaction", id);
    }
}
