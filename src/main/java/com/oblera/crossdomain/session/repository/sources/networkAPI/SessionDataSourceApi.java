/*
 * Runs session sign-in calls against the REST API and turns each reply into a SessionDTO; it keeps
 * nothing locally, so populate, resetSession and getSession do nothing or emit nothing. Each call
 * builds a SessionApiRest from the shared RestBuilder, maps the reply with SessionDTOMapper and
 * ends with updateSessionDTO. An interceptor registered in the constructor records the latest
 * X-Action-Token header, and updateSessionDTO copies that value onto the DTO when it differs. The
 * third-party flow also registers a per-call interceptor that reads the HTTP status, so that a 201
 * reply is marked as a newly created account.
 */
package com.oblera.crossdomain.session.repository.sources.networkAPI;

import com.oblera.crossdomain.StringUtils;
import com.oblera.crossdomain.api.RestBuilder;
import com.oblera.crossdomain.api.interceptors.ResponseInterceptor;
import com.oblera.crossdomain.session.repository.SessionDTO;
import com.oblera.crossdomain.session.repository.ThirdPartyTokenType;
import com.oblera.crossdomain.session.repository.sources.SessionDataSource;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.Response;

public class SessionDataSourceApi
        implements SessionDataSource {

    /**
     * HTTP 201 Created; in the third-party flow it marks the session as a new account.
     */
    private static final int RESPONSE_CREATED = 201;
    /**
     * Lives as long as this source and keeps the last non-empty action token seen, whichever call
     * produced it.
     */
    private final ResponseActionTokenInterceptor actionTokenInterceptor = new ResponseActionTokenInterceptor();
    private final RestBuilder restBuilder;

    public SessionDataSourceApi(RestBuilder restBuilder) {
        this.restBuilder = restBuilder;
        // Registered once, so the action-token interceptor is in place before any of this source's
        // calls are built.
        this.restBuilder.addResponseInterceptor(actionTokenInterceptor);
    }

    @Override
    public void populate(SessionDTO sessionDTO) {
        // The network source keeps no local state.
        return;
    }

    @Override
    public void resetSession() {
        return;
    }

    @Override
    public Observable<SessionDTO> getSession() {
        return Observable.empty();
    }

    @Override
    public Observable<SessionDTO> createAccount(String email, String password, String name) {
        final AccountCreateRequest accountCreateApi = new AccountCreateRequest(email, password, name);
        return restBuilder.build(SessionApiRest.class)
                .createAccount(accountCreateApi)
                .map(new Function<SessionApi, SessionApi>() {
                    @Override
                    public SessionApi apply(SessionApi sessionApi) {
                        // The accounts endpoint reply is flagged as just created before mapping,
                        // so SessionDTOMapper carries true into the DTO.
                        sessionApi.setJustCreated(true);
                        return sessionApi;
                    }
                })
                .map(new SessionDTOMapper())
                .map(updateSessionDTO());
    }

    @Override
    public Observable<SessionDTO> login(String email, String password) {
        final AccountLoginRequest accountLoginRequest = new AccountLoginRequest(email, password);
        return restBuilder.build(SessionApiRest.class)
                .login(accountLoginRequest)
                .map(new SessionDTOMapper())
                .map(updateSessionDTO());
    }

    @Override
    public Observable<SessionDTO> loginOrCreateAccountThirdParty(String token, ThirdPartyTokenType tokenType) {
        final AccountThirdPartyRequest accountThirdPartyRequest = new AccountThirdPartyRequest(token, tokenType);
        // A new interceptor for each call, so the status it holds belongs to this request; the map
        // step below reads it once the reply has arrived.
        final ResponseCodeInterceptor responseCodeInterceptor = new ResponseCodeInterceptor();
        return restBuilder.addResponseInterceptor(responseCodeInterceptor)
                .build(SessionApiRest.class)
                .loginOrCreateAccount(accountThirdPartyRequest)
                .map(new SessionDTOMapper())
                .map(new Function<SessionDTO, SessionDTO>() {
                    @Override
                    public SessionDTO apply(SessionDTO sessionDTO) {
                        // A 201 reply rebuilds the DTO with justCreated true and keeps its
                        // existing action token; for example, a 200 reply passes through
                        // unchanged.
                        if (responseCodeInterceptor.getResponseCode() == RESPONSE_CREATED) {
                            return new SessionDTO(sessionDTO.getId(), sessionDTO.getToken(),
                                    sessionDTO.getActionToken(), true, sessionDTO.getName(), sessionDTO.getEmail());
                        }
                        return sessionDTO;
                    }
                })
                .map(updateSessionDTO());
    }

    private Function<SessionDTO, SessionDTO> updateSessionDTO() {
        return new Function<SessionDTO, SessionDTO>() {
            @Override
            public SessionDTO apply(SessionDTO sessionDTO) {
                // Reads the shared interceptor's last recorded value at the moment this map step
                // runs.
                final String actionToken = actionTokenInterceptor.getActionToken();
                // The DTO is returned unchanged when no token has been seen or the token already
                // matches; otherwise a copy carrying the new token is returned.
                if (!StringUtils.isEmpty(actionToken) && !sessionDTO.getActionToken().equals(actionToken)) {
                    return new SessionDTO(sessionDTO, actionToken);
                }
                return sessionDTO;
            }
        };
    }

    /**
     * Records the status code of the response it last saw; it is zero until a response arrives.
     */
    private class ResponseCodeInterceptor implements ResponseInterceptor {
        private int responseCode;

        @Override
        public Response intercept(Response response) {
            responseCode = response.code();
            return response;
        }

        public int getResponseCode() {
            return responseCode;
        }
    }

    private class ResponseActionTokenInterceptor implements ResponseInterceptor {
        private String actionToken;

        @Override
        public Response intercept(Response response) {
            // An empty or missing header leaves the previous token in place, so a reply without
            // the header does not clear it.
            final String token = response.headers().get("X-Action-Token");
            if (!StringUtils.isEmpty(token)) {
                actionToken = token;
            }
            return response;
        }

        public String getActionToken() {
            return actionToken;
        }
    }
}
