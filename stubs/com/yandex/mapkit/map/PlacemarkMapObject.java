// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

public class PlacemarkMapObject extends MapObject {
    private Point geometry;
    private ImageProvider icon;
    private IconStyle iconStyle = new IconStyle();
    private final PlacemarkAnimation animation = new PlacemarkAnimation();

    public PlacemarkMapObject(MapObjectCollection parent, Point geometry) { super(parent); this.geometry = geometry; }

    public Point getGeometry() { return geometry; }
    public void setGeometry(Point geometry) { this.geometry = geometry; }

    public ImageProvider getIcon() { return icon; }
    public void setIcon(ImageProvider image) { this.icon = image; }
    public void setIcon(ImageProvider image, IconStyle style) { this.icon = image; this.iconStyle = style; }
    public IconStyle getIconStyle() { return iconStyle; }
    public void setIconStyle(IconStyle style) { this.iconStyle = style; }

    public PlacemarkAnimation useAnimation() { return animation; }
}
