/*
 * Adds to the routable fields what behavior events share: an "@type" string, a UTC creation
 * timestamp taken at construction, and an optional experiment list.
 */
package com.oblera.shared.events.schema.events;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.oblera.shared.events.schema.objects.Experiment;
import com.oblera.shared.events.schema.objects.Provider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public abstract class BaseBehaviorEvent extends BaseRoutableEvent {

    @SerializedName("@type")
    public String type;

    public String creationDate;
    public List<Experiment> experiments;

    public BaseBehaviorEvent(@NonNull String type, @NonNull Provider provider) {
        super(provider);
        this.type = type;
        // The superclass constructor has already set its own schema, so this assignment replaces
        // it, and subclass constructors overwrite it again. The constructor that runs last wins.
        this.schema = "http://schema.oblera.com/events/base-behavior-event.json/38.json";
        // Stamped once, when the event object is created, in the form
        // yyyy-MM-dd'T'HH:mm:ss.SSS'Z'.
        this.creationDate = formatDate(new GregorianCalendar().getTime());
    }

    /**
     * Formats with millisecond precision and a literal 'Z', in the UTC time zone regardless of
     * the device zone.
     */
    public static String formatDate(final Date date) {
        // A new formatter is made on every call because SimpleDateFormat keeps mutable state and
        // is not thread-safe.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

}
