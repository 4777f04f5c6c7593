/*
 * Builds and caches the tracker's networking objects: a backoff strategy, a network task manager
 * chosen by a test flag and the Android API level, a default-headers interceptor, the OkHttp
 * client and the Gson converter factory. Each object sits in a SingletonProvider field and is read
 * through a provide method. The providers call other provide methods, so the environment and
 * threading modules given to the constructor supply configuration, context and the business thread
 * handler. The provide methods are package-visible and not final, so a subclass can override them.
 */
package com.oblera.pulse.tracker.internal.network;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.oblera.pulse.tracker.environment.PulseEnvironment;
import com.oblera.pulse.tracker.internal.PulseEnvironmentDiModule;
import com.oblera.pulse.tracker.internal.di.Provider;
import com.oblera.pulse.tracker.internal.di.SingletonProvider;
import com.oblera.pulse.tracker.internal.threads.HandlerWrapper;
import com.oblera.pulse.tracker.internal.threads.ThreadsDiModule;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("WeakerAccess")
public class NetworkDiModule {

    /**
     * Created with the base delay from provideBaseBackoffDelayMs and its own Random instance.
     */
    final Provider<BackoffStrategy> backoffStrategyProvider = new SingletonProvider<BackoffStrategy>() {

        @Override
        protected BackoffStrategy create() {
            return BackoffStrategy.create(provideBaseBackoffDelayMs(), new Random());
        }
    };

    final Provider<NetworkTaskManager> networkTaskManagerProvider = new SingletonProvider<NetworkTaskManager>() {

        @Override
        protected NetworkTaskManager create() {
            Context appContext = providePulseEnvironment().getApplicationContext();
            HandlerWrapper businessThreadHandler = provideBusinessThreadHandler();
            BackoffStrategy backoffStrategy = provideBackoffStrategy();

            NetworkTaskManager networkTaskManager;
            // The test flag takes priority over the API check. Otherwise, devices below API 26 get
            // the broadcast-receiver manager and newer ones get the callback manager.
            if (isAdvancedTestingEnabled()) {
                networkTaskManager = new NetworkTaskManagerForTests(appContext, businessThreadHandler, backoffStrategy);
            } else if (isOldAndroidApi()) {
                networkTaskManager = new NetworkTaskManagerWithReceiver(appContext, businessThreadHandler, backoffStrategy);
            } else {
                networkTaskManager = new NetworkTaskManagerWithCallback(appContext, businessThreadHandler, backoffStrategy);
            }
            // Called before the instance is returned, so callers never get a manager that is not
            // yet observing the network.
            networkTaskManager.init();

            return networkTaskManager;
        }
    };

    final Provider<DefaultHeadersInterceptor> defaultHeadersInterceptorProvider = new SingletonProvider<DefaultHeadersInterceptor>() {

        @Override
        protected DefaultHeadersInterceptor create() {
            String userAgent = provideUserAgent();
            return new DefaultHeadersInterceptor(userAgent);
        }
    };

    final Provider<OkHttpClient> okHttpClientProvider = new SingletonProvider<OkHttpClient>() {
        @Override
        protected OkHttpClient create() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Connect, read and write timeouts are each 5000 ms, taken from the provide methods
            // below.
            builder.connectTimeout(provideConnectTimeoutMs(), TimeUnit.MILLISECONDS);
            builder.readTimeout(provideReadTimeoutMs(), TimeUnit.MILLISECONDS);
            builder.writeTimeout(provideWriteTimeoutMs(), TimeUnit.MILLISECONDS);
            // Network interceptors come only from the environment. Application interceptors start
            // with the default headers interceptor, then the environment's interceptors, then
            // optional logging.
            List<Interceptor> networkInterceptors = provideNetworkInterceptors();
            for (Interceptor interceptor : networkInterceptors) {
                builder.addNetworkInterceptor(interceptor);
            }
            List<Interceptor> interceptors = provideInterceptors();
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            return builder.build();
        }
    };

    final Provider<GsonConverterFactory> gsonConverterFactoryProvider = new SingletonProvider<GsonConverterFactory>() {
        @Override
        protected GsonConverterFactory create() {
            return GsonConverterFactory.create();
        }
    };

    final PulseEnvironmentDiModule pulseEnvironmentDiModule;
    final ThreadsDiModule threadsDiModule;

    public NetworkDiModule(PulseEnvironmentDiModule pulseEnvironmentDiModule, ThreadsDiModule threadsDiModule) {
        this.pulseEnvironmentDiModule = pulseEnvironmentDiModule;
        this.threadsDiModule = threadsDiModule;
    }

    PulseEnvironment providePulseEnvironment() {
        return pulseEnvironmentDiModule.providePulseEnvironment();
    }

    HandlerWrapper provideBusinessThreadHandler() {
        return threadsDiModule.provideBusinessThreadHandler();
    }

    long provideBaseBackoffDelayMs() {
        // The base delay passed to BackoffStrategy.create is 20000 ms.
        return TimeUnit.SECONDS.toMillis(20);
    }

    BackoffStrategy provideBackoffStrategy() {
        return backoffStrategyProvider.get();
    }

    boolean isAdvancedTestingEnabled() {
        Object value = providePulseEnvironment().getConfigurationOption("enable_advanced_testing");
        // Boolean.TRUE.equals treats a missing option or a non-Boolean value, such as the string
        // "true", as disabled.
        return Boolean.TRUE.equals(value);
    }

    boolean isOldAndroidApi() {
        return Build.VERSION.SDK_INT < 26;
    }

    public NetworkTaskManager provideNetworkTaskManager() {
        return networkTaskManagerProvider.get();
    }

    String provideUserAgent() {
        // Read from the environment's device properties and passed to DefaultHeadersInterceptor.
        return providePulseEnvironment().getDeviceProperties().getUserAgent();
    }

    DefaultHeadersInterceptor provideDefaultHeadersInterceptor() {
        return defaultHeadersInterceptorProvider.get();
    }

    boolean shouldEnableHttpLogging() {
        Object value = providePulseEnvironment().getConfigurationOption("enable_http_logging");
        // Uses the same strict check as the testing flag: only a Boolean true turns on body
        // logging.
        return Boolean.TRUE.equals(value);
    }

    List<Interceptor> provideNetworkInterceptors() {
        // Copied into a new list, so the client builder iterates over its own list rather than the
        // environment's collection.
        return new LinkedList<Interceptor>(providePulseEnvironment().getNetworkInterceptors());
    }

    List<Interceptor> provideInterceptors() {
        List<Interceptor> interceptors = new LinkedList<Interceptor>();
        // Added first, so the headers it sets are seen by the environment's interceptors and by
        // the logger added last.
        interceptors.add(provideDefaultHeadersInterceptor());
        interceptors.addAll(providePulseEnvironment().getInterceptors());

        if (shouldEnableHttpLogging()) {
            try {
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                // BODY level logs the headers and bodies of each request and response.
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                interceptors.add(httpLoggingInterceptor);
            } // Avoid potential crashes during SDK preparation - because of missing HttpLoggingInterceptor dependency.
            catch (Throwable e) {
                // If logging cannot be set up, the list is still returned without it, and the
                // client is built anyway.
                try {
                    Log.e("PULSE", "Failed to enable HTTP logging", e);
                } catch (Exception e1) {
                    // In unit tests, the Log class throws this exception.
                }
            }
        }

        return interceptors;
    }

    long provideConnectTimeoutMs() {
        return TimeUnit.SECONDS.toMillis(5);
    }

    long provideReadTimeoutMs() {
        return TimeUnit.SECONDS.toMillis(5);
    }

    long provideWriteTimeoutMs() {
        return TimeUnit.SECONDS.toMillis(5);
    }

    public OkHttpClient provideOkHttpClient() {
        return okHttpClientProvider.get();
    }

    public GsonConverterFactory provideGsonConverterFactory() {
        return gsonConverterFactoryProvider.get();
    }
}
