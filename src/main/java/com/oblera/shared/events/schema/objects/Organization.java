package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

/**
 * Object of type “Organization“: Represents a well defined organizational unit.
 */
public class Organization extends SchemaObjectWithId {

    /**
     * Instantiates a new Organization.
     *
     * @param businessDomain     the BusinessDomain
     * @param id                 the id of this organization
     */
    public Organization(@NonNull String businessDomain, @NonNull String id) {
        // The id is formed under the type "organization".
        super(businessDomain, "organization", id);
    }

}
