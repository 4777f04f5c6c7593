/*
 * Footer variant of ExtendedMarker, declaring no members of its own.
 */
package marker

interface FooterMarker : ExtendedMarker
