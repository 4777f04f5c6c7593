/*
 * Immutable session record holding an id, tokens, account name and email, plus a justCreated flag.
 * One constructor builds a session without an action token and one builds it with one. A third
 * copies another session and replaces only its action token, which SessionResponseInterceptor uses
 * to store a new token.
 */
package com.oblera.crossdomain.session.repository;

import com.oblera.crossdomain.sources.DataSourceDTO;

public class SessionDTO implements HLSession, DataSourceDTO {
    /**
     * Returned by SessionRepository.getSession when no data source has valid data; all strings are
     * empty and justCreated is false.
     */
    public static SessionDTO EMPTY = new SessionDTO("", "", false, "", "");

    private final String id;
    private final String token;
    private final String actionToken;
    private final boolean justCreated;
    private final String name;
    private final String email;

    public SessionDTO(
            final String id,
            final String token,
            boolean justCreated,
            String name,
            String email) {

        this.id = id;
        this.token = token;
        this.name = name;
        this.email = email;
        this.justCreated = justCreated;
        // Without an action token argument, the field is set to an empty string rather than null.
        this.actionToken = "";
    }

    public SessionDTO(
            final String id,
            final String token,
            final String actionToken,
            boolean justCreated,
            String name,
            String email) {

        this.id = id;
        this.token = token;
        this.justCreated = justCreated;
        this.actionToken = actionToken;
        this.name = name;
        this.email = email;
    }

    public SessionDTO(final SessionDTO sessionDTO, final String actionToken) {
        id = sessionDTO.getId();
        token = sessionDTO.getToken();
        justCreated = sessionDTO.isJustCreated();
        this.actionToken = actionToken;
        this.name = sessionDTO.getName();
        this.email = sessionDTO.getEmail();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getToken() {
        return token;
    }

    public boolean isJustCreated() {
        return justCreated;
    }

    @Override
    public String getActionToken() {
        return actionToken;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    /**
     * Always reports fresh, whatever the contents.
     */
    @Override
    public boolean isFresh() {
        return true;
    }
}
