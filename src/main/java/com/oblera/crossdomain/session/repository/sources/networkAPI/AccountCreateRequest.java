/*
 * Holds email, password and name, set once by the constructor; there are no getters or setters.
 */
package com.oblera.crossdomain.session.repository.sources.networkAPI;

/**
 * Body of the account creation call.
 */
public class AccountCreateRequest {

    private final String email;
    private final String password;
    private final String name;

    public AccountCreateRequest(String email, String password, String name) {
        this.email = email;
        this.password = password;
        this.name = name;
    }
}
