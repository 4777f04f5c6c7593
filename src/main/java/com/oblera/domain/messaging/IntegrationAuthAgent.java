/*
 * Fetches integration authorization data for the current session and maps it through
 * IntegrationAuthMapper. getIntegrationFlowUrl runs inside AuthenticatedAgent.executeWithSession
 * and passes the session id both to the repository and into the request. Instances come from
 * builder(), which requires all three collaborators.
 */
package com.oblera.domain.messaging;

import com.oblera.domain.messaging.base.session.AuthenticatedAgent;
import com.fenlelia.messaging.core.integration.data.model.IntegrationAuth;
import com.fenlelia.messaging.core.integration.data.model.IntegrationAuthMapper;
import com.oblera.domain.messaging.repositories.repository.IntegrationAuthRepository;
import com.oblera.domain.messaging.repositories.source.integration.GetIntegrationAuthTokenRequest;

import io.reactivex.Observable;

public abstract class IntegrationAuthAgent {

    public static Builder builder() {
        return new AutoValue_IntegrationAuthAgent.Builder();
    }

    public Observable<IntegrationAuth> getIntegrationFlowUrl(final String clientId, final String redirectUri, final String state, final String scope) {
        // The repository is called from inside the lambda with whatever session executeWithSession
        // supplies; the four arguments are captured as finals for that call.
        return authenticatedAgent().executeWithSession(sessionMessaging ->
                integrationAuthRepository().getIntegrationFlowUrl(sessionMessaging.getId(),
                        GetIntegrationAuthTokenRequest.create(sessionMessaging.getId(), clientId, redirectUri, state, scope)
                ).map(integrationAuthMapper()));
    }

    abstract IntegrationAuthRepository integrationAuthRepository();
    abstract IntegrationAuthMapper integrationAuthMapper();
    abstract AuthenticatedAgent authenticatedAgent();

    public abstract static class Builder {
        public abstract Builder integrationAuthRepository(IntegrationAuthRepository repo);
        public abstract Builder integrationAuthMapper(IntegrationAuthMapper mapper);
        public abstract Builder authenticatedAgent(AuthenticatedAgent agent);
        public abstract IntegrationAuthAgent build();
    }


}
