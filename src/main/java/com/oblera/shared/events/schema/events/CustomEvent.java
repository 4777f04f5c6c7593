/*
 * Behavior event with the fixed "@type" "CustomEvent" and its own schema, which replaces the
 * parents'. The subtype gets a "custom:" prefix, so "checkout" becomes "custom:checkout". The
 * custom map and tracker start null.
 */
package com.oblera.shared.events.schema.events;

import androidx.annotation.NonNull;

import com.oblera.shared.events.schema.objects.Provider;
import com.oblera.shared.events.schema.objects.Tracker;

import java.util.HashMap;

public class CustomEvent extends BaseBehaviorEvent {

    public String subtype;
    public HashMap<String, String> custom;
    public Tracker tracker;

    public CustomEvent(@NonNull String subtypeName, @NonNull Provider provider) {
        super("CustomEvent", provider);
        this.schema = "http://schema.oblera.com/events/custom-event.json/89.json";
        this.subtype = "custom:" + subtypeName;
    }
}
