package com.oblera.shared.events.schema.objects;

/**
 * Object of type “TypedContent“: A piece of content with a type of its own, e.g. a report detail.
 */
@SuppressWarnings("unused")
public class TypedContent extends SchemaObjectWithType {
}
