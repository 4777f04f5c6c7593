package com.oblera.shared.events.schema.objects;

/**
 * Object of type “Provider“: The provider (client) that sends an event.
 */
@SuppressWarnings("unused")
public class Provider extends SchemaObjectWithType {
}
