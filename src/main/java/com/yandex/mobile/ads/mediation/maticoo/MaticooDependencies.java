/*
 * Holds process-wide, lazily created singletons shared by the adapters, so every adapter instance
 * reuses one SDK session, consent setter, ad registry and other helpers. Each value is built by
 * its initializer on the first getValue call, and Kotlin's default lazy mode synchronizes that
 * first creation. The typed getters cast the stored value, so each initializer must produce the
 * type its getter expects.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class MaticooDependencies {

    /**
     * Unlike the other lazies, these three have no typed getter in this class.
     */
    public static final Lazy primaryDependency = LazyKt.lazy(PrimaryDependencyInitializer.INSTANCE);

    public static final Lazy secondaryDependency = LazyKt.lazy(SecondaryDependencyInitializer.INSTANCE);

    public static final Lazy tertiaryDependency = LazyKt.lazy(TertiaryDependencyInitializer.INSTANCE);

    /**
     * A single session lets every adapter share one initialized flag, one mutex and one coroutine
     * scope.
     */
    public static final Lazy session = LazyKt.lazy(SessionInitializer.INSTANCE);

    public static final Lazy requestFactory = LazyKt.lazy(RequestFactoryInitializer.INSTANCE);

    public static final Lazy consentSetter = LazyKt.lazy(ConsentSetterInitializer.INSTANCE);

    public static final Lazy tokenProvider = LazyKt.lazy(TokenProviderInitializer.INSTANCE);

    public static final Lazy adapterProvider = LazyKt.lazy(AdapterProviderInitializer.INSTANCE);

    public static final Lazy adRegistry = LazyKt.lazy(AdRegistryInitializer.INSTANCE);

    public static final Lazy components = LazyKt.lazy(ComponentsInitializer.INSTANCE);

    public static BidderTokenRequestFactory getRequestFactory() {
        return (BidderTokenRequestFactory) requestFactory.getValue();
    }

    public static MaticooSdkSession getSession() {
        return (MaticooSdkSession) session.getValue();
    }

    public static MaticooTokenProvider getTokenProvider() {
        return (MaticooTokenProvider) tokenProvider.getValue();
    }

    public static MaticooAdapterProvider getAdapterProvider() {
        return (MaticooAdapterProvider) adapterProvider.getValue();
    }

    public static EditErrorBalloonKt getAdRegistry() {
        return (EditErrorBalloonKt) adRegistry.getValue();
    }

    public static NativeComponents getComponents() {
        return (NativeComponents) components.getValue();
    }

    public static ConsentSetter getConsentSetter() {
        return (ConsentSetter) consentSetter.getValue();
    }
}
