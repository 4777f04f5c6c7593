/*
 * Gson factory that supplies IntegrationAction's own type adapter for that type and its subtypes.
 */
package com.oblera.domain.messaging.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.oblera.domain.messaging.model.IntegrationAction;

public final class AutoValueGson_MessagingGsonAdapterFactory extends MessagingGsonAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> typeToken) {
        if (IntegrationAction.class.isAssignableFrom(typeToken.getRawType())) {
            //noinspection unchecked
            return (TypeAdapter<T>) IntegrationAction.typeAdapter(gson);
        }
        // Null tells Gson this factory does not handle the type, so Gson moves on to its other
        // factories.
        return null;
    }
}
