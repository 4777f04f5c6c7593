/*
 * Draws the green 2 dp segment at a fixed y between two thumbs. It reads both thumbs' x positions
 * on each draw call and stores none of them, so the segment follows the thumbs as they move.
 */
package se.alvotia.belarus.component.range_slider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import se.alvotia.belarus.R;
import se.alvotia.belarus.utils.Controller;

public class SectionSliderConnectionLine {

    private static final int CONNECTING_LINE_COLOR = R.color.green;

    private final float mY;
    private final Paint mPaint;

    SectionSliderConnectionLine(Context context, float y) {
        Resources resources = context.getResources();
        mPaint = new Paint();
        mPaint.setColor(resources.getColor(CONNECTING_LINE_COLOR));
        mPaint.setStrokeWidth(Controller.convertDpToPixels(2));
        mPaint.setAntiAlias(true);
        mY = y;
    }

    void draw(Canvas canvas, SectionSliderThumbEx startThumb,
              SectionSliderThumbEx endThumb) {
        canvas.drawLine(startThumb.getX(), mY, endThumb.getX(), mY, mPaint);
    }

}
