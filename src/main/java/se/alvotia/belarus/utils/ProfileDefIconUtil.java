/*
 * Draws a default profile avatar: a circle filled with a color chosen from the name's hash, with
 * the name's first letter upper-cased and centered in white. getLetterTile sizes the square bitmap
 * from dimension resources and asks pickColor for the fill. An empty name gives a plain colored
 * circle.
 */
package se.alvotia.belarus.utils;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;

/**
 * Util for generate default icon for profile
 */
public class ProfileDefIconUtil {

    /**
     * Index range for pickColor, 0 to 11.
     */
    private static final int NUM_OF_TILE_COLORS = 12;

    /**
     * sizeDim and sizeText are dimension resource ids; the tile size is truncated to whole pixels.
     */
    public static Bitmap getLetterTile(String displayName, int sizeDim, int sizeText) {
        Resources res = MApplication.getInstance().getResources();
        final int tileSize = (int) res.getDimension(sizeDim);


        Canvas c = new Canvas();
        final Bitmap bitmap = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888); //On this bitmap we draw
        c.setBitmap(bitmap);

        final TextPaint paint = new TextPaint();
        Typeface tf = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        paint.setTypeface(tf);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);

        final Paint paintBackground = new Paint();
        int color = pickColor(res, displayName);
        paintBackground.setColor(color);

        final RectF rectF = new RectF(0, 0, tileSize, tileSize);
        // An oval in a square bounding rectangle draws a circle filling the tile.
        c.drawOval(rectF, paintBackground);

        if (!displayName.isEmpty()) {
            Character firstChar = Character.toUpperCase(displayName.charAt(0));

            paint.setTextSize(res.getDimensionPixelSize(sizeText));
            Rect textBounds = new Rect();
            paint.getTextBounds(firstChar.toString(), 0, 1, textBounds);
            // The baseline is the center plus half the glyph's bounds height, which centers the
            // glyph vertically. Example: tile 96 and glyph height 30 give x 48 and baseline 63.
            c.drawText(firstChar.toString(), 0, 1, tileSize / 2 + 0, tileSize / 2 + (textBounds.bottom - textBounds.top) / 2, paint);
        }
        return bitmap;
    }

    /**
     * @param displayName A string to be hashed.
     * @return A hexadecimal color value in the form 0xAARRGGBB.
     */
    private static int pickColor(Resources res, String displayName) {
        // The same name always maps to the same color. Example: hash 25 gives 25 % 12 = 1, the
        // second array entry.
        int color = Math.abs(displayName.hashCode()) % NUM_OF_TILE_COLORS;
        TypedArray colors = res.obtainTypedArray(R.array.share_apps_colors);
        try {
            return colors.getColor(color, Color.BLACK);//Get Data from TypedArray by index. If there isn't return default - black
        } finally {
            // Recycling in finally releases the TypedArray even when getColor throws.
            colors.recycle();
        }
    }
}
