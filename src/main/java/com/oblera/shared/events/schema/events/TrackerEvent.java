/*
 * Behavior event tied to a device and a tracker. The given EventType's string form becomes the
 * "@type". Subclasses such as EngagementEvent fill object and the other optional fields.
 */
package com.oblera.shared.events.schema.events;

import androidx.annotation.NonNull;

import com.oblera.shared.events.schema.EventType;
import com.oblera.shared.events.schema.objects.BaseContent;
import com.oblera.shared.events.schema.objects.Content;
import com.oblera.shared.events.schema.objects.Device;
import com.oblera.shared.events.schema.objects.GeoCoordinates;
import com.oblera.shared.events.schema.objects.Provider;
import com.oblera.shared.events.schema.objects.SchemaObjectWithType;
import com.oblera.shared.events.schema.objects.Tracker;

public class TrackerEvent extends BaseBehaviorEvent {

    public Device device;
    public Tracker tracker;
    public EventType intent;
    public SchemaObjectWithType object;
    public Content target;
    public BaseContent origin;
    public String pageViewId;
    public GeoCoordinates location;

    /**
     * Only device and tracker are set here. The intent, object, target, origin, pageViewId and
     * location fields start null, and intent is independent of the eventType passed to the
     * superclass.
     */
    public TrackerEvent(@NonNull EventType eventType, @NonNull Provider provider, @NonNull
            Device device, @NonNull Tracker tracker) {
        super(eventType.toString(), provider);
        this.schema = "http://schema.oblera.com/events/tracker-event.json/128.json";
        this.device = device;
        this.tracker = tracker;
    }
}
