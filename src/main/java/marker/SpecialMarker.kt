/*
 * Direct Marker subtype that ExtendedMarker and its subtypes inherit.
 */
package marker

interface SpecialMarker : Marker
