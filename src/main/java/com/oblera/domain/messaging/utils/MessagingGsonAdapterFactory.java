/*
 * Abstract Gson adapter factory whose create() returns the concrete subclass that handles
 * IntegrationAction.
 */
package com.oblera.domain.messaging.utils;

import com.google.gson.TypeAdapterFactory;

public abstract class MessagingGsonAdapterFactory implements TypeAdapterFactory {

    public static MessagingGsonAdapterFactory create() {
        return new AutoValueGson_MessagingGsonAdapterFactory();
    }

}
