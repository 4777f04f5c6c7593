package com.oblera.crossdomain.session.repository.sources.networkAPI;

import com.oblera.crossdomain.session.repository.ThirdPartyTokenType;

/**
 * Body of the third-party login call: the provider's token and the provider's name (e.g.
 * "facebook").
 */
public class AccountThirdPartyRequest {

    private final String token;
    private final String tokenType;

    public AccountThirdPartyRequest(String token, ThirdPartyTokenType tokenType) {
        this.token = token;
        this.tokenType = tokenType.getName();
    }
}
