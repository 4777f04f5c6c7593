/*
 * Draws a single line of green 12 dp text at a fixed baseline y; the caller supplies the message
 * on every draw.
 */
package se.alvotia.belarus.component.range_slider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import se.alvotia.belarus.R;
import se.alvotia.belarus.utils.Controller;

public class SectionSliderTitleEx {

    private static final int TITLE_COLOR = R.color.green;

    private final float mY;
    private final Paint mPaint;

    SectionSliderTitleEx(Context context, float y) {
        Resources resources = context.getResources();
        mPaint = new Paint();
        mPaint.setColor(resources.getColor(TITLE_COLOR));
        mPaint.setStrokeWidth(Controller.convertDpToPixels(2));
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(Controller.convertDpToPixels(12));
        mY = y;
    }

    void draw(Canvas canvas, String message) {
        // The text starts 20 dp from the canvas's left edge, and mY is used as the text baseline
        // rather than its top.
        canvas.drawText(message, Controller.convertDpToPixels(20), mY, mPaint);
    }
}
