package marker

/**
 * Marks container items; contained items use the nested marker.
 */
interface ContainerMarker : Marker {

    /**
     * If you need to detect that your item related to some container
     * you should apply this special marker type for that.
     * */
    interface ContainerItemMarker : Marker
}
