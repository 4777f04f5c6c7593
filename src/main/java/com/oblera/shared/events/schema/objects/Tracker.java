package com.oblera.shared.events.schema.objects;

/**
 * Object of type “Tracker“: The tracker that produced an event.
 */
@SuppressWarnings("unused")
public class Tracker extends SchemaObjectWithType {
}
