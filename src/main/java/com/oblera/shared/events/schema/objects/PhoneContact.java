package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

import java.util.UUID;

/**
 * Object of type “PhoneContact“: A contact made by phone, e.g. calling the seller of an ad.
 */
@SuppressWarnings("unused")
public class PhoneContact extends BaseContent {

    /**
     * Instantiates a new PhoneContact.
     *
     * @param businessDomain the business domain
     */
    public PhoneContact(@NonNull String businessDomain) {
        // Each contact is its own occurrence, so the id is random.
        super(businessDomain, "phonecontact", UUID.randomUUID().toString());
    }

    /** The content the contact answers, e.g. the ad. */
    public BaseContent inReplyTo;

    /** The phone number called. */
    public String telephone;
}
