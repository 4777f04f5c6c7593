package com.oblera.shared.events.schema.objects;

/**
 * Object of type “Video“: A video.
 */
@SuppressWarnings("unused")
public class Video extends SchemaObjectWithType {
}
