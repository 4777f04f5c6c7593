/*
 * Converts between a JSON string and a list of IntegrationAction, using one Gson instance
 * registered with MessagingGsonAdapterFactory so that both directions share the same adapters.
 */
package com.oblera.domain.messaging.database.typeconverter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.oblera.domain.messaging.model.IntegrationAction;
import com.oblera.domain.messaging.utils.MessagingExtensionsKt;
import com.oblera.domain.messaging.utils.MessagingGsonAdapterFactory;
import com.oblera.domain.messaging.utils.ObjectsUtilsKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListIntegrationActionTypeConverter {

    /**
     * Built once and shared by both methods, so that text written by stringFromList is parsed with
     * the same configuration by listFromString.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapterFactory(MessagingGsonAdapterFactory.create())
            .create();

    public static List<IntegrationAction> listFromString(final String data) {
        if (MessagingExtensionsKt.isNotEmpty(data)) {
            // The TypeToken keeps the element type, which Gson needs to build IntegrationAction
            // items instead of untyped maps.
            final Type type = new TypeToken<List<IntegrationAction>>() {
            }.getType();
            // Malformed JSON falls through to the empty list instead of throwing, as does text
            // that isNotEmpty rejects.
            try {
                return GSON.fromJson(data, type);
            } catch (final JsonSyntaxException ignored) {
                /* Return default value */
            }
        }
        return new ArrayList<>();
    }

    public static String stringFromList(final List<IntegrationAction> data) {
        return ObjectsUtilsKt.orNull(data, GSON::toJson);
    }

}
