/*
 * Request part carrying an optional profile picture URL when a conversation is created.
 */
package com.oblera.domain.messaging.repositories.source.inbox.request;

public class CreateConversationOptionalUserInfoRequest {

    private final String profilePictureUrl;

    /**
     * The constructor is private, so instances come only from create(), which passes the URL
     * unchanged, null included.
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
