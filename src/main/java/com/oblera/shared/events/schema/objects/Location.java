package com.oblera.shared.events.schema.objects;

/**
 * Object of type “Location“: A physical location, which exists only as part of a
 * context that it describes.
 */
@SuppressWarnings("unused")
public abstract class Location extends SchemaObjectWithType {
}
