package com.oblera.shared.events.schema.objects;

/**
 * Object of type “Payment“: The payment of a transaction.
 */
@SuppressWarnings("unused")
public class Payment extends SchemaObjectWithType {
}
