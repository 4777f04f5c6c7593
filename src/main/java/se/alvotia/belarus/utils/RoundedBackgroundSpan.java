/*
 * Text span that draws its characters in white on a rounded rectangle in the VIP badge color.
 * getSize reports the text width so layout reserves that space. draw fills from x across that
 * width and from top to bottom, then draws the text on baseline y.
 */
package se.alvotia.belarus.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import se.alvotia.belarus.R;

public class RoundedBackgroundSpan extends ReplacementSpan {

    /**
     * Radius in pixels, passed straight to drawRoundRect with no density scaling.
     */
    private static int CORNER_RADIUS = 8;

    private int backgroundColor;
    private int textColor;

    public RoundedBackgroundSpan(Context context) {
        // Both colors are resolved once, at construction.
        backgroundColor = context.getResources().getColor(R.color.vip_badge_color);
        textColor = context.getResources().getColor(R.color.white);
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        RectF rect = new RectF(x, top, x + measureText(paint, charSequence, start, end), bottom);
        // Changes the color of the paint passed in, which is left set to the text color
        // afterwards.
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);

        paint.setColor(textColor);
        canvas.drawText(charSequence, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so line height is unchanged. The width is rounded here but not in
        // draw, so the two can differ by under a pixel.
        return Math.round(paint.measureText(charSequence, start, end));
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }
}
