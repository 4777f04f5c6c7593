package com.oblera.shared.events.schema.objects;

/**
 * Object of type “Vehicle“: A vehicle.
 */
@SuppressWarnings("unused")
public class Vehicle extends SchemaObjectWithType {
}
