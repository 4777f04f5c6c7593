package se.alvotia.belarus.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A background that repeats a drawable (the ad view's map/pattern tile) over its bounds at the
 * tile's own size, from the top left corner; a tile without an intrinsic size is stretched once.
 */
public class TilingDrawable extends Drawable {

    private final Drawable tile;

    public TilingDrawable(Drawable tile) {
        this.tile = tile;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = tile.getIntrinsicWidth();
        int height = tile.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            tile.setBounds(bounds);
            tile.draw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipRect(bounds);
        for (int top = bounds.top; top < bounds.bottom; top += height) {
            for (int left = bounds.left; left < bounds.right; left += width) {
                tile.setBounds(left, top, left + width, top + height);
                tile.draw(canvas);
            }
        }
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        tile.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        tile.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
