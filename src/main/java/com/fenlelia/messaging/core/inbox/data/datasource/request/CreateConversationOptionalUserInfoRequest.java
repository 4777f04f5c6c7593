/*
 * Immutable request body that carries a profile picture URL for conversation creation. Instances
 * are built only through the static create factory.
 */
package com.fenlelia.messaging.core.inbox.data.datasource.request;

public class CreateConversationOptionalUserInfoRequest {
    private final String profilePictureUrl;

    /**
     * The constructor is private, so create is the single way to build an instance; the URL is
     * stored without any null check.
     */
    private CreateConversationOptionalUserInfoRequest(final String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    public static CreateConversationOptionalUserInfoRequest create(final String profilePictureUrl) {
        return new CreateConversationOptionalUserInfoRequest(profilePictureUrl);
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }
}
