/*
 * Tracker event for user interaction with an object on screen. The constructor fixes the intent
 * type to Engagement and attaches the target object. The action, duration, scroll position and
 * per-element timings are left for the caller to fill.
 */
package com.oblera.shared.events.schema.events;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.oblera.shared.events.schema.EventType;
import com.oblera.shared.events.schema.objects.Content;
import com.oblera.shared.events.schema.objects.Device;
import com.oblera.shared.events.schema.objects.Provider;
import com.oblera.shared.events.schema.objects.SchemaObjectWithType;
import com.oblera.shared.events.schema.objects.Tracker;

import java.util.List;

public class EngagementEvent extends TrackerEvent {

    public Action action;
    public java.lang.Integer duration;
    public List<Element> elements;
    public java.lang.Integer scrollPosition;

    public EngagementEvent(@NonNull Provider provider, @NonNull SchemaObjectWithType object, @NonNull Device device, @NonNull Tracker tracker) {
        // EventType.Engagement's toString becomes the "@type" string via the superclass. Its
        // tracker-event schema is then replaced by the engagement schema.
        super(EventType.Engagement, provider, device, tracker);
        this.schema = "http://schema.oblera.com/events/engagement-event.json/152.json";
        // Declared as SchemaObjectWithType in TrackerEvent, so only a Gson built by SDKGson tags
        // it with its concrete "@type".
        this.object = object;
    }

    public enum Action {
        Click, Zoom, Pinch, Swipe, Drag, Drop, Spin, Scroll
    }

    public enum ElementType {
        content, article, classified, product, listing
    }

    /**
     * Not static, so creating an Element needs an enclosing EngagementEvent instance (event.new
     * Element(...)). Its target is left null by the constructor.
     */
    public class Element {
        @SerializedName("@id")
        String id;
        public Content target;
        public Integer duration;
        /**
         * Builds an SDRN-style id. For example, article, owner "x", element "7" gives
         * "sdrn:oblera:article:x:element:7". The type argument shapes only the id and is not
         * stored.
         */
        public Element(@NonNull ElementType type, @NonNull String ownerId, @NonNull String elementId, @NonNull Integer duration) {
            this.id = "sdrn:oblera:"+type.toString()+":"+ownerId+":element:"+elementId;
            this.duration = duration;
        }
    }

}
