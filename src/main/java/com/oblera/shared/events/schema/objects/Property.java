package com.oblera.shared.events.schema.objects;

/**
 * Object of type “Property“: A real estate property.
 */
@SuppressWarnings("unused")
public class Property extends SchemaObjectWithType {
}
