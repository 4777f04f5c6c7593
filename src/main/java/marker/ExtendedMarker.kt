/*
 * Subtype of SpecialMarker that ReplyMarker and FooterMarker extend.
 */
package marker

interface ExtendedMarker : SpecialMarker
