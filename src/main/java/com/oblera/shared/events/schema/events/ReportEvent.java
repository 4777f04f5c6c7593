/*
 * Routable event for reports about a system, data set or SDK. The event holds a nested origin
 * naming what is reported on, and an optional content object with an SDRN id, a level, tags and
 * details. The constructor turns ReportType into the "@type" string. The intent field is not set
 * by the constructor and starts null.
 */
package com.oblera.shared.events.schema.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.oblera.shared.events.schema.objects.Actor;
import com.oblera.shared.events.schema.objects.Provider;
import com.oblera.shared.events.schema.objects.SchemaObjectWithType;
import com.oblera.shared.events.schema.objects.SchemaObjectWithoutType;
import com.oblera.shared.events.schema.objects.TypedContent;

import java.util.List;
import java.util.Set;

public class ReportEvent extends BaseRoutableEvent {

    @SerializedName("@type")
    public String type;
    public String clientProviderId;
    public ReportEventOrigin origin;
    public Intent intent;
    public String event;
    public ReportEventContent object;

    public enum ReportType {
        Automatic,
        Manual
    }

    public static class ReportEventOrigin extends SchemaObjectWithType{
        public String id;
        public String name;
        public ReportEventOrigin(@NonNull String id, @NonNull EntityType type, @Nullable String name) {
            this.id = id;
            this.atType = type.toString();
            this.name = name;
        }
    }

    public static class ReportEventContent extends SchemaObjectWithType{
        @SerializedName("@id")
        public String id;
        public String name;
        public Set<String> tags;
        public List<TypedContent> details;

        /**
         * The id combines the provider id, the reporter kind and the local id through buildSdrnId.
         * The report level becomes the type tag, for example Warning. Tags and details may be null
         * and are then left out of the JSON.
         */
        public ReportEventContent(@NonNull String providerId, @NonNull ReporterType reporterType,
                @NonNull String localId, @NonNull ReportLevelType type, @NonNull String name,
                @Nullable Set<String> tags, @Nullable List<TypedContent> details
        ){
            this.id = SchemaObjectWithoutType.buildSdrnId(providerId, reporterType.toString(), localId);
            this.atType = type.toString();
            this.name = name;
            this.tags = tags;
            this.details = details;
        }
    }

    public enum ReporterType {
        database, dataset, endpoint, person
    }

    public enum EntityType {
        DataSet,
        SDK,
        System
    }

    public enum ReportLevelType {
        Debug,
        Informational,
        Notice,
        Warning,
        Error,
        Critical,
        Alert,
        Emergency
    }

    public enum Intent {
        Accept,
        Confirm,
        Create,
        Delete,
        Open,
        Close,
        Hide,
        Play,
        Pause,
        Share,
        Favorite,
        Recommend,
        Save,
        Send,
        Update,
        Dismiss
    }

    /**
     * Object and event are optional and stay null when not given. The report type is stored by
     * name, for example "Manual".
     */
    public ReportEvent(@NonNull ReportType type, @NonNull Actor actor, @NonNull String clientProviderId, @NonNull
             ReportEventOrigin origin, @NonNull Provider provider, @Nullable ReportEventContent object,
                       @Nullable String event) {
        super(provider);
        this.schema ="http://schema.oblera.com/events/report-event.json/49.json";
        this.type = type.toString();
        this.actor = actor;
        this.clientProviderId = clientProviderId;
        this.origin = origin;
        this.provider = provider;
        this.event = event;
        this.object = object;
    }
}
