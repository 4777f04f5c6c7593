/*
 * RxJava mapping step that reduces an IntegrationAuth to its flow URL string; create() just
 * returns a new instance, which holds no state.
 */
package com.oblera.domain.messaging;

import com.fenlelia.messaging.core.integration.data.model.IntegrationAuth;

import io.reactivex.functions.Function;

public class DisplayIntegrationAuthMapper implements Function<IntegrationAuth, String> {

    public static DisplayIntegrationAuthMapper create() {
        return new DisplayIntegrationAuthMapper();
    }

    @Override
    public String apply(IntegrationAuth integrationAuth) {
        return integrationAuth.getFlowUrl();
    }
}
