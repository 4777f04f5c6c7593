package com.oblera.domain.messaging.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * An integration's action of the older library (AutoValue with its Gson adapter, AutoValue_IntegrationAction):
 * a label, the link it opens and the integration it belongs to. As in the newer
 * com.fenlelia...IntegrationAction, label and link may be missing; the integration name may not.
 */
public abstract class IntegrationAction {

    @Nullable
    public abstract String label();

    @Nullable
    public abstract String hRef();

    public abstract String integrationName();

    /** The adapter MessagingGsonAdapterFactory hands to Gson for this type. */
    public static TypeAdapter<IntegrationAction> typeAdapter(Gson gson) {
        return new AutoValue_IntegrationAction.GsonTypeAdapter(gson);
    }
}
