package com.oblera.shared.events.schema.objects;

/**
 * Object of type “RatingResult“: The outcome of a rating.
 */
@SuppressWarnings("unused")
public class RatingResult extends SchemaObjectWithType {
}
