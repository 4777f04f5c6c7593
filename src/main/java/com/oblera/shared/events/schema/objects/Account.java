package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Object of type “Account“:
 * Represents an account in the context of an application and/or business domain.
 */
@SuppressWarnings("unused")
public class Account extends SchemaObjectWithId {
    /**
     * Instantiates a new Account.
     *
     * @param businessDomain the business domain
     * @param userId         the user id
     */
    public Account(
            @NonNull String businessDomain,
            @NonNull String userId) {
        // Accounts are identified as users: the id is built with the type "user", not "account",
        // so the account id goes in accountId and the user id here.
        super(businessDomain, "user", userId);
    }

    /** Account id. */
    public String accountId;
    /** Account type. */
    public AccountType accountType;
    /** Whether email should be sent. */
    public Boolean sendEmail;
    /** Birth date. */
    public String birthDate;

    /** Family name. */
    public String familyName;
    /** Given name. */
    public String givenName;
    /** Gender. */
    public Gender gender;

    /** Facebook id. */
    public String facebookID;
    /** Google id. */
    public String googleID;
    /** National id. */
    public String nationalID;

    /** Published date. */
    public String published;
    /** Updated date. */
    public String updated;
    /** Last login date. */
    public String lastLoggedIn;
    /** Status of the account. */
    public Status  status;

    /** Address. */
    public Location location;

    /**
     * Tri-state: null leaves the field out, which is not the same as false.
     */
    public Boolean termsOfService;

    /** Language of the account. */
    public String language;

    public enum AccountType {
        /**
         * The c_2 value is the spelled form written for this constant; the Java name is not used,
         * so renaming a constant keeps the written value.
         */
        @SerializedName("Private")
        PRIVATE,
        @SerializedName("Professional")
        PROFESSIONAL
    }

    public enum Gender {
        @SerializedName("Female")
        FEMALE,
        @SerializedName("Male")
        MALE
    }

    public enum Status {
        @SerializedName("Unverified")
        UNVERIFIED,
        @SerializedName("Deleted")
        DELETED,
        @SerializedName("Inactive")
        INACTIVE,
        @SerializedName("Active")
        ACTIVE
    }
}
