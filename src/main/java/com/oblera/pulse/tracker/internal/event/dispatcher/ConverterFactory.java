package com.oblera.pulse.tracker.internal.event.dispatcher;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Writes a {@link Batch} as its JSON text (one event, or an array of events). Other types are
 * left to the next converter.
 */
class ConverterFactory extends Converter.Factory {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    ConverterFactory() {}

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type != Batch.class) {
            return null;
        }
        return new Converter<Batch, RequestBody>() {
            @Override
            public RequestBody convert(Batch batch) {
                return RequestBody.create(JSON, batch.getJsonString());
            }
        };
    }
}
