// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.mapkit.map;

import android.graphics.PointF;

public class IconStyle {
    private PointF anchor;
    private Float scale;
    private Float zIndex;
    private Boolean flat;
    private Boolean visible;

    public IconStyle() {}

    public PointF getAnchor() { return anchor; }
    public IconStyle setAnchor(PointF anchor) { this.anchor = anchor; return this; }
    public Float getScale() { return scale; }
    public IconStyle setScale(Float scale) { this.scale = scale; return this; }
    public Float getZIndex() { return zIndex; }
    public IconStyle setZIndex(Float zIndex) { this.zIndex = zIndex; return this; }
    public Boolean getFlat() { return flat; }
    public IconStyle setFlat(Boolean flat) { this.flat = flat; return this; }
    public Boolean getVisible() { return visible; }
    public IconStyle setVisible(Boolean visible) { this.visible = visible; return this; }
}
