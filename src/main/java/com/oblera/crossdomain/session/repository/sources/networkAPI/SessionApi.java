/*
 * Holds a session's id, token, name and email, readable only through getters. justCreated alone
 * has a setter, so it can be changed after the object is built.
 */
package com.oblera.crossdomain.session.repository.sources.networkAPI;

/**
 * The session the account endpoints answer with.
 */
public class SessionApi {

    private String id;
    private String token;
    private String name;
    private String email;
    /**
     * False unless it is set.
     */
    private boolean justCreated;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Whether the call created the account.
     */
    public boolean isJustCreated() {
        return justCreated;
    }

    public void setJustCreated(boolean justCreated) {
        this.justCreated = justCreated;
    }
}
