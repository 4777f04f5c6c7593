/*
 * Supported third-party token kinds, each carrying a name string returned by getName.
 */
package com.oblera.crossdomain.session.repository;

public enum ThirdPartyTokenType {

    FACEBOOK("facebook");

    private String name;

    ThirdPartyTokenType(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }


}
