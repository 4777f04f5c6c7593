/*
 * Builds Retrofit converters that write request bodies as JSON and read response bodies back into
 * objects through Moshi adapters. Each factory holds one Moshi instance and three flags. Both
 * converter methods look up an adapter for the declared type and for the JsonQualifier annotations
 * that qualifiersOf picks out. They then wrap it with lenient, failOnUnknown and serializeNulls,
 * in that order, as the flags ask, and pass it to the request or response converter. The static
 * create methods start with every flag false, and asLenient returns a copy with lenient set,
 * leaving the current instance unchanged.
 */
package app.network.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** A {@link Converter.Factory} which uses Moshi for converting to and from JSON. */
public final class MoshiConverterFactory extends Converter.Factory {

    /**
     * Create an instance using a default {@link Moshi} instance for conversion. Encoding to JSON
     * will use UTF-8.
     */
    public static MoshiConverterFactory createDefault() {
        return create(new Moshi.Builder().build());
    }

    /** Create an instance using a default {@link Moshi} instance, as {@link #createDefault()}. */
    public static MoshiConverterFactory create() {
        return createDefault();
    }

    /**
     * Create an instance using {@code moshi} for conversion. Encoding to JSON will use UTF-8.
     */
    public static MoshiConverterFactory create(Moshi moshi) {
        // A null Moshi is rejected here, when the factory is created, rather than later at the
        // first adapter lookup.
        if (moshi == null) throw new NullPointerException("moshi == null");
        return new MoshiConverterFactory(moshi, false, false, false);
    }

    /**
     * These values are fixed for each instance, and each flag decides whether its adapter wrapper
     * is applied in both converter methods.
     */
    public final Moshi moshi;
    public final boolean lenient;
    public final boolean failOnUnknown;
    public final boolean serializeNulls;

    public MoshiConverterFactory(Moshi moshi, boolean lenient, boolean failOnUnknown,
                                  boolean serializeNulls) {
        this.moshi = moshi;
        this.lenient = lenient;
        this.failOnUnknown = failOnUnknown;
        this.serializeNulls = serializeNulls;
    }

    /** Return a new factory which uses {@code adapter.lenient()}. */
    public MoshiConverterFactory asLenient() {
        return new MoshiConverterFactory(moshi, true, failOnUnknown, serializeNulls);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only the parameter's qualifier annotations help select the adapter; the method
        // annotations are not consulted for request bodies.
        JsonAdapter<Object> adapter = moshi.adapter(type, qualifiersOf(parameterAnnotations));
        if (lenient)
            adapter = adapter.lenient();
        if (failOnUnknown)
            adapter = adapter.failOnUnknown();
        if (serializeNulls) {
            adapter = adapter.serializeNulls();
        }
        return new MoshiRequestBodyConverter<>(adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        JsonAdapter<Object> adapter = moshi.adapter(type, qualifiersOf(annotations));
        if (lenient)
            adapter = adapter.lenient();
        if (failOnUnknown)
            adapter = adapter.failOnUnknown();
        if (serializeNulls) {
            adapter = adapter.serializeNulls();
        }
        return new MoshiResponseBodyConverter<>(adapter);
    }

    /**
     * Keeps the annotations whose own type carries JsonQualifier, in their original order. The set
     * is created only when the first match is found, so an empty array or one with no qualifiers
     * returns the shared empty set. For example, a qualifier plus an unmarked annotation gives a
     * set holding just the qualifier.
     */
    public static Set<? extends Annotation> qualifiersOf(Annotation[] annotations) {
        Set<Annotation> result = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) result = new LinkedHashSet<>();
                result.add(annotation);
            }
        }
        return result != null
                ? Collections.unmodifiableSet(result)
                : Collections.<Annotation>emptySet();
    }
}
