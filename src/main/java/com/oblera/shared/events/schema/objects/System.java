package com.oblera.shared.events.schema.objects;

/**
 * Object of type “System“: A system taking part in an event.
 */
@SuppressWarnings("unused")
public class System extends SchemaObjectWithType {
}
