/*
 * Updates the stored session from each incoming response without altering the response. A 401
 * status clears the session in every source. Otherwise a non-empty X-Action-Token header is
 * compared with each session the repository emits. When it differs, it is saved into all sources,
 * and SessionDTO's copy constructor keeps the other fields.
 */
package com.oblera.crossdomain.api.interceptors;

import com.oblera.crossdomain.StringUtils;
import com.oblera.crossdomain.session.repository.SessionDTO;
import com.oblera.crossdomain.session.repository.SessionRepository;

import io.reactivex.functions.Consumer;

import okhttp3.Response;

public class SessionResponseInterceptor implements ResponseInterceptor {

    public static final int ERROR_INVALID_CREDENTIALS = 401;
    private final SessionRepository sessionRepository;

    public SessionResponseInterceptor(final SessionRepository sessionRepository) {
        this.sessionRepository = sessionRepository;
    }

    @Override
    public Response intercept(Response response) {
        // This is null when the header is absent. On a 401 the value is read but ignored, because
        // resetting takes priority.
        final String lastActionToken = response.headers().get("X-Action-Token");
        if (isInvalidCredentials(response.code())) {
            sessionRepository.resetSession();
        } else if (!StringUtils.isEmpty(lastActionToken)) {
            sessionRepository
                    .getSession()
                    .doOnNext(new Consumer<SessionDTO>() {
                        @Override
                        public void accept(SessionDTO dto) {
                            // Saves only when the token changed, so repeated identical tokens do
                            // not rewrite every source. A null stored action token counts as
                            // changed.
                            if (!lastActionToken.equals(dto.getActionToken())) {
                                sessionRepository.saveSession(new SessionDTO(dto, lastActionToken));
                            }
                        }
                    }).subscribe();

        }
        return response;
    }

    /**
     * Only status 401 counts; 403 and other errors fall through to the action-token path.
     */
    private boolean isInvalidCredentials(final int statusCode) {
        return statusCode == ERROR_INVALID_CREDENTIALS;
    }
}
