/*
 * Builds the OkHttpClient used for messaging REST calls, adding authentication headers and
 * reacting to auth failures. The first getInstance() call creates one process-wide object. Its
 * client is built lazily on the first provideOkHttpClient() call and reused after that. For each
 * request, an interceptor adds a session cookie when the SessionProvider yields a session, and a
 * bearer header when the Session reports sign-in. It then forwards the request and notifies the
 * auth-failure listener on 401 or 403.
 */
package se.alvotia.belarus.messaging;

import by.zalrezo.re.auth.session.OnAuthFailedListener;
import by.zalrezo.re.auth.session.Session;

import com.oblera.domain.messaging.base.session.SessionMessaging;
import com.oblera.domain.messaging.base.session.SessionProvider;
import com.oblera.domain.messaging.repositories.source.MessagingRestBuilder;
import com.oblera.domain.messaging.repositories.source.interceptor.MessagingRequestInterceptor;

import io.reactivex.Observable;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.mediator.MediatorZalrezo;
import se.alvotia.belarus.mediator.OnAuthFailedListenerImpl;
import se.alvotia.belarus.messaging.providers.OkHttpBuilderProvider;

import timber.log.Timber;

public class MessagingRestBuilderWithHeaders extends MessagingRestBuilder {
    private static final String AUTH_HEADER_NAME = "Cookie";
    private static final String AUTH_VALUE_PREFIX = "session_id=";
    /**
     * Set on the first getInstance call; later calls return this object and ignore their
     * arguments.
     */
    private static MessagingRestBuilderWithHeaders instance;
    private SessionProvider sessionProvider;
    private Session jwtSession;
    private OkHttpClient client;
    private OnAuthFailedListener onAuthFailedListener;

    public static MessagingRestBuilderWithHeaders getInstance(String hostUrl,
            MessagingRequestInterceptor interceptor,
            SessionProvider sessionProvider,
            Session jwtSession) {
        if (instance == null) {
            instance = new MessagingRestBuilderWithHeaders(hostUrl, interceptor, sessionProvider, jwtSession);
        }
        return instance;
    }

    private MessagingRestBuilderWithHeaders(String hostUrl, MessagingRequestInterceptor interceptor, SessionProvider sessionProvider, Session jwtSession) {
        super(hostUrl, interceptor);
        this.sessionProvider = sessionProvider;
        this.jwtSession = jwtSession;
        // The listener is built from MApplication.getInstance() and the mediator singleton, so the
        // application object must already be available when the first instance is created.
        this.onAuthFailedListener = new OnAuthFailedListenerImpl(MApplication.getInstance(), MediatorZalrezo.INSTANCE);
    }

    @Override
    protected OkHttpClient provideOkHttpClient() {
        if (client == null) {
            Interceptor headersInterceptor = chain -> {
                Request.Builder builder = chain.request().newBuilder();
                // Blocks the calling OkHttp thread until the session observable emits. An error or
                // an empty stream both yield null, and the request then goes out without the
                // cookie instead of failing.
                SessionMessaging session = sessionProvider.getSession().onErrorResumeNext(Observable.empty()).blockingFirst(null);
                if (session != null) {
                    // The cookie value is the prefix followed by the token: a token abc gives
                    // session_id=abc.
                    builder.addHeader(AUTH_HEADER_NAME, AUTH_VALUE_PREFIX + session.getToken());
                }
                // Decided independently of the cookie, so a request can carry both headers, one,
                // or neither.
                if (jwtSession.isSignIn()) {
                    builder.addHeader("Auth-zalrezo", "Bearer " + jwtSession.getToken());
                }
                Response response = chain.proceed(builder.build());
                // The listener is notified, but the response is still returned unchanged, so the
                // caller also sees the 401 or 403.
                if (response.code() == 401 || response.code() == 403) {
                    onAuthFailedListener.onAuthFailed();
                }
                return response;
            };
            OkHttpClient.Builder builder =
                    new OkHttpBuilderProvider().provideBuilder();
            // Logs the request and response lines at BASIC level under the OkHttp tag through
            // Timber. It is added before the header interceptor, so it runs before the headers are
            // attached.
            builder.addInterceptor(
              (new HttpLoggingInterceptor(message -> Timber.tag("OkHttp").i(message)))
                .setLevel(HttpLoggingInterceptor.Level.BASIC));
            client = builder.addInterceptor(headersInterceptor)
                    .build();
        }
        return client;
    }
}
