package com.oblera.shared.events.schema.objects;

/**
 * Object of type “PostalAddress“: A location given by its address parts.
 */
@SuppressWarnings("unused")
public class PostalAddress extends Location {

    /** The sub-area (district) of the address. */
    public String addressSubarea;

    /** The locality (town) of the address. */
    public String addressLocality;

    /** The region of the address. */
    public String addressRegion;
}
