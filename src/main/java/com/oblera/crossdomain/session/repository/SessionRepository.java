/*
 * Central access point for sessions across an ordered list of data sources. Each query delegates
 * to RepositoryPattern.executeQuery with two callbacks. An executor runs the operation on one
 * source, and a populator hands a resulting session to a source's populate method. Which sources
 * are queried and populated is decided inside RepositoryPattern. Saving and resetting bypass it
 * and touch every source in list order. Instances come only from the Builder, which may append a
 * network API source last.
 */
package com.oblera.crossdomain.session.repository;

import com.oblera.crossdomain.api.RestBuilder;
import com.oblera.crossdomain.exceptions.NoValidDataSourceAvailableException;
import com.oblera.crossdomain.session.repository.sources.SessionDataSource;
import com.oblera.crossdomain.session.repository.sources.networkAPI.SessionDataSourceApi;
import com.oblera.crossdomain.sources.RepositoryPattern;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SessionRepository implements SessionProvider<SessionDTO> {

    /**
     * Order follows the builder's insertion order, with the API source, if any, at the end.
     */
    private final List<SessionDataSource> dataSources;

    private SessionRepository(final List<SessionDataSource> dataSources) {
        this.dataSources = dataSources;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A NoValidDataSourceAvailableException becomes a single SessionDTO.EMPTY, so callers such as
     * the interceptors get a value instead of an error. Any other error still propagates.
     */
    @Override
    public Observable<SessionDTO> getSession() {
        return RepositoryPattern.executeQuery(dataSources, new RepositoryPattern.QueryExecutor<SessionDataSource, SessionDTO>() {
            @Override
            public Observable<SessionDTO> query(SessionDataSource sessionDataSource) {
                return sessionDataSource.getSession();
            }
        }, new RepositoryPattern.QueryPopulator<SessionDataSource, SessionDTO>() {
            @Override
            public void populate(SessionDataSource sessionDataSource, SessionDTO dto) {
                sessionDataSource.populate(dto);
            }
        })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends SessionDTO>>() {
                    @Override
                    public Observable<SessionDTO> apply(Throwable throwable) {
                        if (throwable instanceof NoValidDataSourceAvailableException) {
                            return Observable.just(SessionDTO.EMPTY);
                        } else {
                            return Observable.error(throwable);
                        }
                    }
                });
    }

    /**
     * There is no error mapping here, so every failure from executeQuery reaches the subscriber.
     */
    public Observable<SessionDTO> login(final String email, final String password) {
        return RepositoryPattern.executeQuery(dataSources, new RepositoryPattern.QueryExecutor<SessionDataSource, SessionDTO>() {
            @Override
            public Observable<SessionDTO> query(SessionDataSource sessionDataSource) {
                return sessionDataSource.login(email, password);
            }
        }, new RepositoryPattern.QueryPopulator<SessionDataSource, SessionDTO>() {
            @Override
            public void populate(SessionDataSource sessionDataSource, SessionDTO dto) {
                sessionDataSource.populate(dto);
            }
        });
    }

    public Observable<SessionDTO> createAccount(final String email, final String name, final String password) {
        return RepositoryPattern.executeQuery(dataSources, new RepositoryPattern.QueryExecutor<SessionDataSource, SessionDTO>() {
            @Override
            public Observable<SessionDTO> query(SessionDataSource sessionDataSource) {
                // The source method takes password before name, so the arguments are reordered
                // from this method's own order.
                return sessionDataSource.createAccount(email, password, name);
            }
        }, new RepositoryPattern.QueryPopulator<SessionDataSource, SessionDTO>() {
            @Override
            public void populate(SessionDataSource sessionDataSource, SessionDTO dto) {
                sessionDataSource.populate(dto);
            }
        });
    }

    /**
     * Delegates to loginOrCreateAccountThirdParty with the raw token and its provider type.
     */
    public Observable<SessionDTO> createAccountThirdParty(final String token, final ThirdPartyTokenType thirdPartyTokenType) {
        return RepositoryPattern.executeQuery(dataSources, new RepositoryPattern.QueryExecutor<SessionDataSource, SessionDTO>() {
            @Override
            public Observable<SessionDTO> query(SessionDataSource sessionDataSource) {
                return sessionDataSource.loginOrCreateAccountThirdParty(token, thirdPartyTokenType);
            }
        }, new RepositoryPattern.QueryPopulator<SessionDataSource, SessionDTO>() {
            @Override
            public void populate(SessionDataSource sessionDataSource, SessionDTO dto) {
                sessionDataSource.populate(dto);
            }
        });
    }


    /**
     * Writes the session into every source directly, without executeQuery, in list order.
     */
    public void saveSession(final SessionDTO session) {
        for(final SessionDataSource sessionDataSource : dataSources){
            sessionDataSource.populate(session);
        }
    }

    /**
     * Clears the session in every source; SessionResponseInterceptor calls this on a 401.
     */
    public void resetSession() {
        for(final SessionDataSource sessionDataSource : dataSources){
            sessionDataSource.resetSession();
        }
    }


    /**
     * Collects data sources and an optional RestBuilder. The RestBuilder becomes a
     * SessionDataSourceApi added after all explicitly added sources.
     */
    public static class Builder {

        private RestBuilder restBuilder;
        private List<SessionDataSource> dataSources;

        public Builder() {
            dataSources = new ArrayList<>();
        }

        /**
         * Accepts the RestBuilder only once: null throws IllegalArgumentException and a second
         * call throws IllegalStateException.
         */
        public Builder apiClient(final RestBuilder restBuilder) {
            if (restBuilder == null) {
                throw new IllegalArgumentException("RestBuilder must not be null");
            }
            if (this.restBuilder != null) {
                throw new IllegalStateException("RestBuilder already set");
            }
            this.restBuilder = restBuilder;

            return this;
        }

        /**
         * There is no null or duplicate check, so the same source may be added twice.
         */
        public Builder addDataSource(final SessionDataSource dataSource) {
            this.dataSources.add(dataSource);
            return this;
        }

        /**
         * For example, addDataSource(cache).apiClient(rest).build() yields the order cache, then
         * API. The builder's own list is handed over without a copy, so later calls on this
         * builder change the built repository's sources.
         */
        public SessionRepository build() {

            if (dataSources.isEmpty() && restBuilder == null) {
                throw new IllegalStateException("SessionRepository needs at least one SessionDataSource or a PrivateApiClient to be built");
            }

            if (restBuilder != null) {
                dataSources.add(new SessionDataSourceApi(restBuilder));
            }

            return new SessionRepository(dataSources);
        }
    }

}
