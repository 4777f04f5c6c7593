// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.runtime.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Gives a bitmap for a map icon. Subclasses supply the id and the image. */
public abstract class ImageProvider {
    private final boolean cacheable;

    public ImageProvider() { this(true); }
    public ImageProvider(boolean cacheable) { this.cacheable = cacheable; }

    public abstract String getId();
    public abstract Bitmap getImage();

    public boolean isCacheable() { return cacheable; }

    public static ImageProvider fromResource(Context context, int resourceId) { return fromResource(context, resourceId, true); }

    public static ImageProvider fromResource(final Context context, final int resourceId, boolean cacheable) {
        return new ImageProvider(cacheable) {
            @Override public String getId() { return "resource:" + resourceId; }
            @Override public Bitmap getImage() { return BitmapFactory.decodeResource(context.getResources(), resourceId); }
        };
    }

    public static ImageProvider fromBitmap(final Bitmap bitmap) {
        return new ImageProvider(false) {
            @Override public String getId() { return "bitmap:" + System.identityHashCode(bitmap); }
            @Override public Bitmap getImage() { return bitmap; }
        };
    }
}
