package com.oblera.shared.events.schema.objects;

/**
 * Object of type “UIElement“: An element of the user interface.
 */
@SuppressWarnings("unused")
public class UIElement extends SchemaObjectWithType {
}
