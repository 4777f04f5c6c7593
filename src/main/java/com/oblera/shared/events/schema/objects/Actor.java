package com.oblera.shared.events.schema.objects;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Representation of Actor for schemas.
 */
@SuppressWarnings("unused")
public class Actor extends SchemaObjectWithoutType  {

    /**
     * Instantiates a new Actor.
     *
     * @param businessDomain the business domain
     * @param userId         the id
     */
    public Actor(@Nullable String businessDomain, @Nullable String userId) {
        // Without both parts no id is built and id stays null, so an actor can carry only
        // sptUserId.
        if (businessDomain != null && userId != null) {
            this.id = buildSdrnId(businessDomain, "user", userId);
        }
    }

    @SerializedName("@id")
    public String id;
    @SerializedName("spt:userId")
    public String sptUserId;
}
