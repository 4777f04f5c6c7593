package com.oblera.shared.events.schema.objects;

/**
 * Object of type “Rating“: A rating given between accounts.
 */
@SuppressWarnings("unused")
public class Rating extends SchemaObjectWithType {
}
