package marker

/**
 * Marker - particular maker for detect some special view type
 * Marker could be:
 *
 *  [marker.SpecialMarker] - available view from item.
 *
 *  [marker.ExtendedMarker] - extended special marker.
 *  For example, reply marker for item can be another already replied item.
 *
 *  [marker.ReplyMarker] - particular extended marker,
 *  it has got another item as part of reply.
 *
 *  [marker.ContainerMarker] - marker for container item.
 *  ContainerMarker [marker.ContainerMarker] - may contain some particular items.
 *
 * */

interface Marker
