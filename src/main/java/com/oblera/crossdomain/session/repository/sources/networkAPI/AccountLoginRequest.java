/*
 * Holds email and password, set once by the constructor; there are no getters or setters.
 */
package com.oblera.crossdomain.session.repository.sources.networkAPI;

/**
 * Body of the login call.
 */
public class AccountLoginRequest {

    private final String email;
    private final String password;

    public AccountLoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
