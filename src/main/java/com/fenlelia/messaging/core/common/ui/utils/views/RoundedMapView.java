/*
 * Clips a map view so its top two corners are rounded. onLayout stores the view's size in bounds,
 * and dispatchDraw uses bounds to build a clip path before drawing the children, so a layout must
 * happen before the clip matches the view.
 */
package com.fenlelia.messaging.core.common.ui.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import maps.BaseMapView;

import res.DimenIds;

public class RoundedMapView extends BaseMapView {

    /**
     * Stays an empty rectangle until the first onLayout sets it to the view's size.
     */
    public final RectF bounds = new RectF();
    public float cornerRadius;

    public RoundedMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getDimension returns the radius in pixels, and it is read only once here.
        cornerRadius = context.getResources().getDimension(DimenIds.roundedMapCornerRadius);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Path clipPath = new Path();
        // Saving before clipping lets restoreToCount remove the clip, so later drawing on the same
        // canvas is not clipped.
        final int save = canvas.save();
        // Only the top corners are rounded
        clipPath.addRoundRect(bounds, new float[]{cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                0, 0,
                0, 0}, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        bounds.set(0, 0, getWidth(), getHeight());
    }
}
