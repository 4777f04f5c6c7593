package com.oblera.shared.events.schema.objects;

/**
 * Object of type “Subscription“: A subscription to a product or service.
 */
@SuppressWarnings("unused")
public class Subscription extends SchemaObjectWithType {
}
